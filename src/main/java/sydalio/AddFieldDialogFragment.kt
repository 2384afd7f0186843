/*
 * Hosts a field picker with two lists: a list of ColumnDataSelectionItem rows and a
 * CustomSydaLioView holding the chosen ColumnData. It shares FormViewModifierViewModel with its
 * parent fragment and observes its formItemsData. A tapped row reaches onItemClick, which adds the
 * field to the chosen list or removes it. Choosing a column in the CustomSydaLioView rebuilds the
 * field list with that field's isSelected cleared. The back button and Done button both just pop
 * the back stack.
 */
package sydalio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.base.ObserverDispatcher
import app.base.ThemedLayoutFragment
import app.formview.FormViewModifierViewModel
import app.ui.util.IdListHelper
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView
import javax.inject.Inject

class AddFieldDialogFragment :
        ThemedLayoutFragment(),
        ItemClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    internal lateinit var fieldListAdapter: FieldListAdapter

    private lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The owner is the parent fragment, so this screen and its parent get the same view model
     * instance; viewModelFactory must be injected before the first access in onViewCreated.
     */
    val viewModel: FormViewModifierViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
        viewModelFactory
    }

    override fun layoutId(): Int {
        return R.layout.add_column_field_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt each time the view is created, with this fragment as its click
        // listener so row taps arrive in onItemClick.
        fieldListAdapter = FieldListAdapter(this)

        //Setup Field List
        recyclerView = view.findViewById(R.id.addFieldDialogRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        recyclerView.adapter = fieldListAdapter
        recyclerView.isNestedScrollingEnabled = false

        // Observation is bound to this fragment's lifecycle, and ObserverDispatcher receives each
        // formItemsData value.
        viewModel.formItemsData.observe(this, ObserverDispatcher(this))

        // Back and Done behave the same way: neither saves anything here; they only leave the
        // screen.
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.btnDone).setOnClickListener {
            findNavController().popBackStack()
        }

        val sydaLioView =
                requireView().findViewById<CustomSydaLioView>(R.id.dialogSydaLioView)
        sydaLioView.setOnClickListener(
                object : ColumnItemListener {
                    override fun onViewClick(view: View) {
                        TODO("Not yet implemented")
                    }

                    override fun onColumnItemSelected(columnData: ColumnData) {
                        // Every row is copied, so the differ gets new objects, and the row whose
                        // id equals the column's id is unchecked; for example, [a checked, b
                        // checked] with column a chosen becomes [a unchecked, b checked].
                        val updatedList =
                                fieldListAdapter.differ.currentList.map {
                                    if (columnData.id == it.id) {
                                        it.copy(isSelected = false)
                                    } else {
                                        it.copy()
                                    }
                                }

                        // The rebuilt list goes through IdListHelper.distinctById and is submitted
                        // to the differ, which diffs it off the main thread before updating the
                        // rows.
                        fieldListAdapter.differ.submitList(IdListHelper.distinctById(updatedList))
                    }
                }
        )
    }

    override fun onItemClick(
            view: View,
            position: Int,
            id: Int,
            action: Int,
            data: Any?,
            flags: Int
    ) {
        // The cast throws ClassCastException if the clicked data is not a ColumnDataSelectionItem.
        val columnItem = data as ColumnDataSelectionItem
        val selectedField = columnItem.columnData

        val sydaLioView =
                requireView().findViewById<CustomSydaLioView>(R.id.dialogSydaLioView)
        // Action 2 adds the field to the chosen columns, any other action removes it
        when (action) {
            2 -> {
                //Move selected item to another selected field list
                val updatedList =
                        sydaLioView.adapter.differ.currentList.toCollection(ArrayList()).apply {
                            add(selectedField)
                        }
                // selectedFields and the adapter receive the same list instance, and
                // ColumnItemTouchCallback swaps entries in selectedFields while dragging.
                sydaLioView.selectedFields = updatedList
                sydaLioView.adapter.submitItems(updatedList)
            }
            else -> {
                //Move selected item to original list
                val updatedList =
                        sydaLioView.adapter.differ.currentList.toMutableList().filterNot {
                            it.id == selectedField.id
                        }

                sydaLioView.selectedFields = IdListHelper.distinctById(updatedList)
                sydaLioView.adapter.submitItems(updatedList)
            }
        }
    }
}
