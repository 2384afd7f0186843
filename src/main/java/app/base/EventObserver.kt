package app.base

import androidx.lifecycle.Observer
import app.event.SingleEvent

/**
 * Observer of one-off events: passes each event's value on once, then marks the event handled so
 * a re-delivered event (after a configuration change) is not handled again.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<SingleEvent<T>> {
    override fun onChanged(value: SingleEvent<T>) {
        if (!value.handled) {
            value.handled = true
            onEvent(value.value)
        }
    }
}
