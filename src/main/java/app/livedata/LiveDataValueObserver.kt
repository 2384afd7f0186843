/*
 * Copies every value the LiveData emits into the given Compose MutableState.
 */
package app.livedata

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class LiveDataValueObserver<T>(val state: MutableState<T>) : Observer<T>{
    override fun onChanged(value: T) {
        state.value = value
    }
}
