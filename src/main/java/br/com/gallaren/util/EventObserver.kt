/*
 * Observes LiveData of Event wrappers and passes the callback only content that getIfNotHandled
 * returns as non-null; null events are ignored.
 */
package br.com.gallaren.util

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandled: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getIfNotHandled()?.let {
            onEventUnhandled(it)
        }
    }
}
