/*
 * Bottom sheet that lists marketplace categories taken from the attached context and reports the
 * user's choice back to it. The host is kept only while attached, and only if the context
 * implements CategorySelectionCallback. onViewCreated reads the categories from the host, wraps
 * each CategoryContainer in its own CategoryAdapter and joins them into one list with a
 * ConcatAdapter. Item clicks return through onItemClick, which passes the chosen category or
 * subcategory to the host and closes the dialog.
 */
package app.marketplace2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import app.base.BaseBottomSheetFragment
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.marketplace.CategoryContainer

class CategoryChooserDialog : BaseBottomSheetFragment(), ItemClickListener {

    /**
     * Null before onAttach, after onDetach, or when the context does not implement the callback,
     * so every use goes through ?.
     */
    private var host: CategorySelectionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CategorySelectionCallback) {
            host = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_template_category_chooser, container, false)
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        ThemeCollection.applyDialogTitleStyle(ctx, requireView().findViewById(R.id.chooseCategoryTv))

        val host = this.host
        // Without a host, the list is empty and the sheet shows no rows.
        val categories =  host?.getCategories() ?: mutableListOf()

        val categoryAdapters = categories.map { container ->
            CategoryAdapter(container, this)
        }

        // With isolation off, the child adapters share one view-type space, so views can be
        // recycled across categories. Each adapter must therefore use the same type id for the
        // same layout.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        val adapter = ConcatAdapter(config, categoryAdapters)

        val rv = requireView().findViewById<RecyclerView>(R.id.categoryListRv)
        val lm = LinearLayoutManager(rv.context)
        rv.layoutManager = lm
        rv.itemAnimator = CategoryItemAnimator()
        rv.adapter = adapter
    }

    /**
     * The type argument, not viewType, chooses the branch. Other values are ignored and leave the
     * dialog open. data is cast without a check, so a mismatched payload throws
     * ClassCastException.
     */
    override fun onItemClick(view: View, position: Int, viewType: Int, type: Int, data: Any?, eventId: Int) {
        when (type) {
            EVENT_CATEGORY -> {
                host?.selectCategory(data as CategoryContainer)
                dismiss()
            }
            EVENT_SUBCATEGORY -> {
                host?.selectCategorySubcategory(data as CategorySubcategory)
                dismiss()
            }
        }
    }

    companion object {
        // Click types delivered by the category list items
        private const val EVENT_CATEGORY = 41
        private const val EVENT_SUBCATEGORY = 42
    }
}
