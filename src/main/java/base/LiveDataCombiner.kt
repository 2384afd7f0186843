package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that holds [combine] of the latest values of [first] and [second], worked out again
 * whenever either of them changes.
 */
fun <A, B, R> combineLiveData(first: LiveData<A>, second: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(first) { result.value = combine(it, second.value) }
    result.addSource(second) { result.value = combine(first.value, it) }
    return result
}
