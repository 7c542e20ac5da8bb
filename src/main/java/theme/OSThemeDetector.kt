/*
 * Polls the OS dark-mode setting once a second on a daemon timer, which starts when the object is
 * first used. Observers get no value, so they must read the setting again themselves.
 */
package theme

import syncDarkModeValue
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.fixedRateTimer

object OSThemeDetector {
    interface Observer {
        fun onChange()
    }

    private val observers = CopyOnWriteArrayList<Observer>()
    private var dark = syncDarkModeValue()

    // Checks the OS's setting every second.
    init {
        fixedRateTimer("os-theme", daemon = true, period = 1000) {
            val now = syncDarkModeValue()
            // Comparing with the last answer makes observers fire only when it flips, not on every
            // tick.
            if (now != dark) {
                dark = now
                observers.forEach { it.onChange() }
            }
        }
    }

    fun registerObserver(observer: Observer) {
        observers += observer
    }
}
