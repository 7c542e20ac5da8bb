/*
 * On any media event, whatever its name or data, recomputes dark mode into themeState.
 */
import com.arkivanov.decompose.value.MutableValue
import com.caij.puremusic.media.d.MediaEventListener

class ThemeChangeListener(private val themeState: MutableValue<Boolean>) : MediaEventListener {

    override fun onEvent(event: String, data: Any?) {
        themeState.value = syncDarkModeValue()
    }
}
