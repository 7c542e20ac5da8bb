// Stands for the main window, which the start hands it.
import java.awt.Frame

class ProxyWindowManager {
    var window: Frame? = null

    fun forceOpen() {
        val window = window ?: return
        window.isVisible = true
        window.extendedState = window.extendedState and Frame.ICONIFIED.inv()
        window.toFront()
    }
}
