/*
 * Hooks an AppReopenedHandler into the AWT Desktop so reopen events reach the window manager.
 */
import java.awt.Desktop

fun registerAppReopenListener(windowManager: ProxyWindowManager) {
    Desktop.getDesktop().addAppEventListener(AppReopenedHandler(windowManager))
}
