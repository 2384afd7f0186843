package autosave

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import telsania.TelsaNiaViewModel
import app.base.ItemClickListener
import app.base.ThemedBaseFragment
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UISchema
import kotlinx.android.synthetic.main.dialog_parent_chooser.*
import ui.adapters.SchemaMenuAdapter

class EntityChooserDialog: ThemedBaseFragment(), ItemClickListener {

    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: TelsaNiaViewModel
    lateinit var entityChooserListener: EntityChooserListener

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Tells the listener no entity was chosen when the dialog is cancelled.
        entityChooserListener.onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity so the schema shared with the add/edit screen is read; factory
        // must be set before this runs.
        viewModel = ViewModelProvider(requireActivity(), factory).get(TelsaNiaViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // Drops the window title since the layout shows its own heading.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInfater = inflater.cloneInContext(ContextThemeWrapper(this.requireActivity(), themeStyle))
        val layout = localInfater.inflate(R.layout.dialog_parent_chooser, container, false)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeCollection.applyDialogTitleStyle(requireContext(), chooseTv)

        // Maps each parent schema name to its schema in order; no loaded schema or no parents
        // gives an empty list.
        val schemas = viewModel.schemaLive.value?.parentSchemas?.let { uiParentSchemaNameList->
            uiParentSchemaNameList.asSequence().map { name ->
                viewModel.getSchema(name)
            }.toList()
        } ?: kotlin.run {
            ArrayList<UISchema>()
        }

        listMenu.apply {
            layoutManager = LinearLayoutManager(this@EntityChooserDialog.context)
            // Fixed size is allowed because the schema list does not change after this point.
            setHasFixedSize(true)
            adapter = SchemaMenuAdapter(schemas, this@EntityChooserDialog)
        }
    }

    override fun onItemClick(view: View, position: Int, section: Int, type: Int, item: Any?, extra: Int) {
        // Only items of type 33 are schemas; the cast throws for anything else.
        if (type == 33) {
            val schema = item as UISchema
            entityChooserListener.onSchemaSelected(schema)
            // Dismissed after the listener has handled the choice.
            dismiss()
        }
    }
}
