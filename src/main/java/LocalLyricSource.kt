/*
 * Looks up local lyrics for a track in a fixed order: first the lrc path from LyricPathResolver,
 * then the vtt path, then lyrics embedded in the audio file. It returns the first match as
 * LyricInfo, or null when none exists.
 */
import com.caij.lib.kmp.file.createFile
import com.caij.puremusic.media.util.LyricFileUrl
import com.caij.puremusic.media.util.LyricPathResolver
import com.caij.puremusic.media.util.LyricUtilV2
import com.caij.puremusic.model.TrackItem
import com.caij.puremusic.util.EmbeddedLyricParser

class LocalLyricSource : LyricUtilV2.LyricSource {

    override suspend fun getLyricLocalType(track: TrackItem): LyricUtilV2.LyricInfo? {
        val song = track.song
        val lrcFile = createFile(LyricPathResolver.lrcPath(song))
        // If both files exist, the lrc file wins because it is checked first.
        if (lrcFile.exists()) {
            return LyricUtilV2.LyricInfo(
                url = LyricFileUrl.fromPath(lrcFile.absolutePath),
                source = "file",
                type = "lrc"
            )
        }

        val vttFile = createFile(LyricPathResolver.vttPath(song))
        if (vttFile.exists()) {
            return LyricUtilV2.LyricInfo(
                url = LyricFileUrl.fromPath(vttFile.absolutePath),
                source = "file",
                type = "vtt"
            )
        }

        // For embedded lyrics the url field holds the LRC text itself rather than a file path.
        val embeddedLyrics = getEmbeddedSyncedLyrics(song.path)
        if (embeddedLyrics != null) {
            return LyricUtilV2.LyricInfo(
                url = embeddedLyrics,
                source = "embedded",
                type = "lrc"
            )
        }
        return null
    }

    /**
     * Parses the audio file at the given path and converts the result to LRC, or returns null when
     * the parser finds nothing.
     */
    suspend fun getEmbeddedSyncedLyrics(data: String): String? {
        val lyricDoc = EmbeddedLyricParser.parse(data)
        return lyricDoc?.toLrc()
    }
}
