package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's view models: [scope] runs their coroutines and is cancelled when the view
 * model is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    val scope: CoroutineScope get() = viewModelScope
}
