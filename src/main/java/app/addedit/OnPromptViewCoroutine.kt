/*
 * Coroutine body that hands a new state to a custom view, first hiding the soft keyboard in the
 * fragment's activity whenever the view is not a text view.
 */
package app.addedit

import app.workflow.KeyboardUtils
import com.caltedor.android.custom.customviews.CustomTextView
import com.caltedor.android.custom.customviews.CustomView
import kotlinx.coroutines.CoroutineScope

class OnPromptViewCoroutine(

        private val view: CustomView,
        private val fragment: GroupFragment,
        private val state: Int

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (view !is CustomTextView) {

            KeyboardUtils.hideKeyboard(fragment.requireActivity())
        }

        view.onStateChanged(state)
    }
}
