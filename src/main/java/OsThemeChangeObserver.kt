/*
 * When the OS theme changes, recomputes the dark-mode flag and writes it to themeState.
 */
import com.arkivanov.decompose.value.MutableValue
import theme.OSThemeDetector

class OsThemeChangeObserver(private val themeState: MutableValue<Boolean>) : OSThemeDetector.Observer {
    override fun onChange() {
        themeState.value = syncDarkModeValue()
    }
}
