/*
 * Hands each posted event to every registered listener in order, on the caller's thread; a
 * listener registered twice is called twice.
 */
package com.caij.puremusic.media.d

import java.util.concurrent.CopyOnWriteArrayList

interface MediaEventListener {
    fun onEvent(event: String, data: Any?)
}

object EventBus {
    private val listeners = CopyOnWriteArrayList<MediaEventListener>()

    fun register(listener: MediaEventListener) {
        listeners += listener
    }

    fun post(event: String, data: Any?) {
        listeners.forEach { it.onEvent(event, data) }
    }
}
