/*
 * Each test drives one glue class directly and checks the state it leaves behind. Several read the
 * real machine instead of fixed values: the OS theme, network interfaces, the user preferences
 * store and a temp directory. Their expectations are therefore computed at run time.
 */
import androidx.compose.ui.geometry.Size
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.*
import com.caij.lib.driver.model.WebDAVToken
import com.caij.lib.driver.smb.SmbService
import com.caij.puremusic.model.*
import com.caij.puremusic.player.PlayManager
import com.russhwolf.settings.PreferencesSettings
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.awt.Frame
import java.awt.desktop.AppReopenedEvent
import java.io.ByteArrayInputStream
import java.io.File
import java.net.NetworkInterface
import java.util.prefs.Preferences
import javax.sound.sampled.*
import kotlin.io.path.createTempDirectory
import kotlin.test.*

class PlayerTest {
    @Test
    fun playManagerFollowsLifecycle() {
        val playManager = PlayManager()
        val lifecycle = LifecycleRegistry()
        lifecycle.subscribe(AppLifecycleCallbacks(playManager))
        lifecycle.resume()
        assertTrue(playManager.isForeground)
        lifecycle.stop()
        assertFalse(playManager.isForeground)
    }

    @Test
    fun themeFollowsOs() {
        val dark = syncDarkModeValue()
        // Starting from the opposite value proves the listener writes the state, not that it was
        // already right.
        val state = MutableValue(!dark)
        ThemeChangeListener(state).onEvent("any", null)
        assertEquals(dark, state.value)
        state.value = !dark
        OsThemeChangeObserver(state).onChange()
        assertEquals(dark, state.value)
    }

    @Test
    fun reopenBringsWindowBack() {
        val frame = Frame().apply { extendedState = Frame.ICONIFIED }
        AppReopenedHandler(ProxyWindowManager().apply { window = frame }).appReopened(AppReopenedEvent())
        assertTrue(frame.isVisible)
        // Frame.NORMAL is 0, so this checks the iconified bit was cleared and no other state bit
        // was set.
        assertEquals(Frame.NORMAL, frame.extendedState)
        frame.dispose()
    }

    @Test
    fun lastSizeIsSaved() = runBlocking {
        // A separate node keeps this test off the app's real saved size.
        val settings = PreferencesSettings(Preferences.userRoot().node("music-player-test"))
        // Two sizes are sent, so the assertion shows that the last one wins.
        flowOf(Size(800f, 600f), Size(640f, 480f)).collect(SettingsSizeCollector(settings))
        assertEquals(640f to 480f, settings.getFloat("width", 0f) to settings.getFloat("height", 0f))
        settings.clear()
    }

    @Test
    fun networkAnswerIsKeptForTenSeconds() {
        // Expected answer: any interface that is up, is not loopback and has an address.
        val up = NetworkInterface.networkInterfaces()
            .anyMatch { it.isUp && !it.isLoopback && it.inetAddresses.hasMoreElements() }
        val monitor = DesktopNetworkMonitor()
        assertEquals(up, monitor.isConnected())
        // Reflection reaches the private cache fields by name, so renaming them breaks this test.
        fun field(name: String) = monitor.javaClass.getDeclaredField(name).apply { isAccessible = true }
        field("isConnected").set(monitor, !up)
        // 8 s ago is inside the 10 s window, so the planted answer must come back unchanged.
        field("lastCheckTime").setLong(monitor, System.currentTimeMillis() - 8000)
        assertEquals(!up, monitor.isConnected())
        // 12 s ago is past the window, so the monitor must check again and return the real answer.
        field("lastCheckTime").setLong(monitor, System.currentTimeMillis() - 12000)
        assertEquals(up, monitor.isConnected())
    }

    @Test
    fun lyricsComeFromLrcThenVttThenTag() = runBlocking {
        val audio = File(createTempDirectory().toFile(), "song.wav")
        val track = TrackItem(Song(audio.path))
        val source = LocalLyricSource()
        // No .lrc, .vtt or tag exists yet, and the audio file itself isn't written, so the lookup
        // gives null.
        assertNull(source.getLyricLocalType(track))

        // 800 zero bytes at 8000 Hz, 8-bit mono make a 0.1 s silent WAV that the tag library can
        // open.
        val sound = AudioInputStream(ByteArrayInputStream(ByteArray(800)), AudioFormat(8000f, 8, 1, true, false), 800)
        AudioSystem.write(sound, AudioFileFormat.Type.WAVE, audio)
        AudioFileIO.read(audio).apply { tagOrCreateAndSetDefault.setField(FieldKey.LYRICS, "[00:01.00]la"); commit() }
        // With only the tag present, url holds the lyric text itself, not a URI.
        assertEquals("[00:01.00]la" to "embedded", source.getLyricLocalType(track)!!.let { it.url to it.source })

        val vtt = File(audio.parent, "song.vtt").apply { writeText("WEBVTT") }
        // A .vtt beside the audio now wins over the tag, and url becomes its file URI.
        assertEquals(vtt.toURI().toString() to "vtt", source.getLyricLocalType(track)!!.let { it.url to it.type })
        File(audio.parent, "song.lrc").writeText("[00:01.00]la")
        assertEquals("lrc", source.getLyricLocalType(track)!!.type)
    }

    @Test
    fun smbDriveKeepsItsToken() {
        val token = WebDAVToken("smb://localhost/music", "user", "secret")
        // assertSame checks that the service keeps the very token object passed in.
        assertSame(token, (SmbDriveFactory().create(1, 0, token) as SmbService).token)
        // A null token must fail with NullPointerException rather than make a service.
        assertFailsWith<NullPointerException> { SmbDriveFactory().create(1, 0, null) }
    }
}
