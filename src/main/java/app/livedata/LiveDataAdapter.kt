/*
 * Bridges a LiveData into Compose state. The observer is tied to the current lifecycle owner and
 * is replaced whenever the LiveData or the owner changes. The returned State is updated on each
 * emission.
 */
package app.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Exposes this LiveData as Compose state; the state holds null until the LiveData emits.
 */
@Composable
fun <T> LiveData<T>.observeAsState(initial: T): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Because the state is remembered, it survives recompositions. It is created once per call
    // site, not once per LiveData instance.
    val state: MutableState<T?> = remember { mutableStateOf(null) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = LiveDataValueObserver(state)
        observe(lifecycleOwner, observer)
        // Returning the handle makes Compose remove this observer when the effect's keys change or
        // the composable leaves composition.
        LiveDataObserverHandle(this@observeAsState, observer)
    }
    return state
}
