/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package autosave

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
