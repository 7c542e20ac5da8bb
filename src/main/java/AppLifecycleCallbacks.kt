/*
 * Links app lifecycle events to playback: on creation it initializes the PlayManager. On resume
 * and stop it posts EVENT_APP_LIFECYCLE on the EventBus with true or false.
 */
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.caij.puremusic.media.d.EventBus
import com.caij.puremusic.player.PlayManager

class AppLifecycleCallbacks(
    private val playManager: PlayManager,
) : Lifecycle.Callbacks {

    override fun onCreate() {
        super.onCreate()
        playManager.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.post("EVENT_APP_LIFECYCLE", true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the true posted in onResume, so listeners can track both transitions.
        EventBus.post("EVENT_APP_LIFECYCLE", false)
    }

}
