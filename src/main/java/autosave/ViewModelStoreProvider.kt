/*
 * Function object that calls the owner producer on each invocation and returns that owner's
 * ViewModelStore.
 */
package autosave

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
