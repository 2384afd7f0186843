/*
 * Dialog that edits sorting criteria through the FormViewModifierViewModel it shares with its
 * parent fragment. While it is open, every roles change is copied into the FilterRuleItem rows.
 * Done closes it and rebuilds the sorting row from viewModel.sortDefinition.
 */
package app.formview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.ThemedLayoutFragment
import app.formview3.LayoutItem
import app.util.distinctIds
import com.caltedor.android.R
import kotlinx.android.synthetic.main.dialog_sorting_criteria.*
import kotlinx.coroutines.launch

class SortingCriteriaDialogFragment : ThemedLayoutFragment() {

    companion object {
        const val INDEX = 0
    }

    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lazy lookup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun layoutId(): Int = R.layout.dialog_sorting_criteria

    /**
     * Scoped to the parent fragment, so the dialog and its parent read and write the same
     * ruleItems.
     */
    val viewModel: FormViewModifierViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remembers the last applied roles so the same value is not applied twice
        var lastRoles: Any? = null
        viewModel.rolesList.observe(this) { roles ->
            if (roles == lastRoles) return@observe
            lastRoles = roles
            // postValue applies the list later on the main thread, so a read of ruleItems.value
            // straight after still sees the old list.
            viewModel.ruleItems.postValue(
                viewModel.ruleItems.value?.map {
                    when (it) {
                        is LayoutItem.FilterRuleItem -> {
                            it.copy(
                                descriptionRoles = roles
                            )
                        }
                        else -> {
                            it
                        }
                    }
                }?.distinctIds()
            )
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        doneButton.setOnClickListener {
            // lifecycleScope runs on the main thread, which the setValue inside
            // SortingCriteriaUpdate needs; that function has no suspension point, so it finishes
            // right after dismiss in this same step.
            lifecycleScope.launch {
                dismiss()
                SortingCriteriaUpdate(viewModel)
                viewModel.ruleItems.postValue(viewModel.ruleItems.value?.distinctIds())
            }
        }
    }
}
