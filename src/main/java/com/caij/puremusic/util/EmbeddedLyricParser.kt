package com.caij.puremusic.util

import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File

object EmbeddedLyricParser {
    class LyricDoc(private val lyrics: String) {
        fun toLrc() = lyrics
    }

    // The lyrics in the audio file's tag; null when it has none or can't be read.
    fun parse(path: String): LyricDoc? = try {
        AudioFileIO.read(File(path)).tag?.getFirst(FieldKey.LYRICS)?.takeIf { it.isNotBlank() }?.let(::LyricDoc)
    } catch (e: Exception) {
        null
    }
}
