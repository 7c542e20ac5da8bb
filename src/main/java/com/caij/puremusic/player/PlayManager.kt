/*
 * Keeps a foreground flag fed by lifecycle events from the EventBus. It hears nothing until
 * initialize() registers it, and each further call adds another registration.
 */
package com.caij.puremusic.player

import com.caij.puremusic.media.d.EventBus
import com.caij.puremusic.media.d.MediaEventListener

class PlayManager : MediaEventListener {

    // Follows EVENT_APP_LIFECYCLE: true on resume, false on stop.
    var isForeground = false
        private set

    fun initialize() {
        EventBus.register(this)
    }

    override fun onEvent(event: String, data: Any?) {
        if (event == "EVENT_APP_LIFECYCLE") isForeground = data as Boolean
    }
}
