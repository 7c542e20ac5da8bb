/*
 * Starts the desktop player. Settings, lifecycle, theme state and window proxy are all built
 * before the Compose application runs. The window's size is read once from the "music-player"
 * preferences node and written back as it changes. One MutableValue carries the theme: both the OS
 * timer observer and the event-bus listener write it, and the window background reads it.
 */
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.*
import com.arkivanov.decompose.extensions.compose.lifecycle.LifecycleController
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.caij.puremusic.media.d.EventBus
import com.caij.puremusic.player.PlayManager
import com.russhwolf.settings.PreferencesSettings
import kotlinx.coroutines.flow.map
import theme.OSThemeDetector
import java.util.prefs.Preferences

fun main() {
    val settings = PreferencesSettings(Preferences.userRoot().node("music-player"))
    val lifecycle = LifecycleRegistry()
    lifecycle.subscribe(AppLifecycleCallbacks(PlayManager()))
    // Seeded now so the first frame has the right colour before any observer fires.
    val themeState = MutableValue(syncDarkModeValue())
    OSThemeDetector.registerObserver(OsThemeChangeObserver(themeState))
    EventBus.register(ThemeChangeListener(themeState))
    val windowManager = ProxyWindowManager()
    registerAppReopenListener(windowManager)

    application {
        val windowState = rememberWindowState(
            size = DpSize(settings.getFloat("width", 800f).dp, settings.getFloat("height", 600f).dp)
        )
        LifecycleController(lifecycle, windowState)
        Window(onCloseRequest = ::exitApplication, state = windowState, title = "Music Player") {
            // Set inside the window content, so the reopen listener has no window to bring forward
            // until the window first composes.
            windowManager.window = window
            LaunchedEffect(Unit) {
                // snapshotFlow emits the current size and then each change, as plain dp floats.
                snapshotFlow { windowState.size }
                    .map { Size(it.width.value, it.height.value) }
                    .collect(SettingsSizeCollector(settings))
            }
            val dark by themeState.subscribeAsState()
            Box(Modifier.fillMaxSize().background(if (dark) Color(0xFF121212) else Color.White))
        }
    }
}
