/*
 * Shows a themed dialog that lists the parent schemas of the schema currently held in an
 * activity-scoped TelsaNiaViewModel, and reports the user's choice through EntityChooserListener.
 * onCreate gets the shared view model through the injected factory. onViewCreated resolves each
 * parent schema id through that view model and gives the list to a SchemaMenuAdapter. onItemClick
 * and onCancel then notify the listener.
 */
package autosave

import telsania.TelsaNiaViewModel
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.base.ItemClickListener
import app.base.ThemedDialog
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UISchema
import javax.inject.Inject
import ui.adapters.SchemaMenuAdapter

class ProfileActivity : BaseDialogFragment(), ItemClickListener {

    lateinit var viewModel: TelsaNiaViewModel
    /**
     * The caller must assign this before the dialog is cancelled or an item is clicked, otherwise
     * the lateinit access throws.
     */
    lateinit var entityChooserListener: EntityChooserListener

    /**
     * Must be injected before onCreate runs, because onCreate builds the view model with it.
     */
    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        entityChooserListener.onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() shares one view model instance with the hosting activity
        // and its other fragments.
        viewModel = ViewModelProvider(requireActivity(), factory)[TelsaNiaViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.dialog_parent_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ThemeCollection.applyDialogTitleStyle(requireContext(), requireView().findViewById(R.id.chooseTv))
        //retreive parent schema list
        val schemas = viewModel.schemaLive.value?.parentSchemas?.asSequence()?.mapNotNull {
            // mapNotNull drops parent ids that getSchema resolves to null; if there is no current
            // schema or no parent list, the adapter gets an empty list.
            viewModel.getSchema(it)
        }?.toList() ?: arrayListOf()

        requireView().findViewById<RecyclerView>(R.id.listMenu).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.listMenu).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.listMenu).adapter = SchemaMenuAdapter(
            schemas, this)
    }

    override fun onItemClick(
        v: View, position: Int, id: Int, type: Int, item: Any?, subType: Int
    ) {
        when (type) {
            // Only clicks reported with type 33 are acted on; every other type is ignored and the
            // dialog stays open.
            33 -> {
                entityChooserListener.onSchemaSelected(item as UISchema)
                this.dismiss()
            }
        }
    }
}
