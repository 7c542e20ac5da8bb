/*
 * Answers the desktop's app-reopened event by asking the window manager to force its window open.
 */
import java.awt.desktop.AppReopenedEvent
import java.awt.desktop.AppReopenedListener

class AppReopenedHandler(private val windowManager: ProxyWindowManager) : AppReopenedListener {
    override fun appReopened(e: AppReopenedEvent) {
        windowManager.forceOpen()
    }
}
