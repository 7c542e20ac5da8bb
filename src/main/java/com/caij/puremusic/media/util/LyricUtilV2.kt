/*
 * Lyric lookup types, plus helpers that find the .lrc and .vtt files beside a song and turn a path
 * into a URI string.
 */
package com.caij.puremusic.media.util

import com.caij.puremusic.model.Song
import com.caij.puremusic.model.TrackItem
import java.io.File

object LyricUtilV2 {
    interface LyricSource {
        suspend fun getLyricLocalType(track: TrackItem): LyricInfo?
    }

    data class LyricInfo(val url: String, val source: String, val type: String)
}

object LyricPathResolver {
    // The lyric files lie beside the audio file, with its base name.
    fun lrcPath(song: Song) = File(song.path).run { File(parentFile, "$nameWithoutExtension.lrc").path }

    /**
     * /music/a.mp3 gives /music/a.vtt; a bare file name gives a bare name.
     */
    fun vttPath(song: Song) = File(song.path).run { File(parentFile, "$nameWithoutExtension.vtt").path }
}

object LyricFileUrl {
    /**
     * A relative path is resolved against the working directory before it becomes a file: URI.
     */
    fun fromPath(path: String) = File(path).toURI().toString()
}
