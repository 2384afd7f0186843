/*
 * Returns the view-model store of the activity hosting the fragment on each call; requireActivity
 * throws if the fragment is detached.
 */
package app.formview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
