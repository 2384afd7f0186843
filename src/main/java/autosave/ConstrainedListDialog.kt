package autosave

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.base.ThemedBaseFragment
import app.customview.FieldActionsListener
import app.event.UiState
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.decoration.RecyclerSpacingDecoration
import ui.adapters.EntityTileAdapter

class ConstrainedListDialog: ThemedBaseFragment(), ItemClickListener {

    lateinit var listener: FieldActionsListener
    private lateinit var viewID: String
    private lateinit var constraintFieldValue: String
    private var clientId: Long = 0
    private lateinit var appId: String
    private lateinit var field: UIField
    lateinit var locationListener: LocationListener
    private var adapter: EntityTileAdapter? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling leaves the field unset, so the message reports it as missing by its label.
        val msg = getString(R.string.mandatory_field_missing, field.label)
        listener.sendMessage(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "Data" argument is required; a missing bundle or wrong type throws here.
        field = requireArguments().getSerializable("Data") as UIField
        clientId = requireArguments().getLong("ClientId", 0)
        appId = requireArguments().getString("AppId")?: ""
        viewID = field.name
        // Throws if the field has no constraint field name, so only constrained fields may open
        // this dialog.
        constraintFieldValue = field.constraintFieldName!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the dialog's own theme rather than the host's.
        val localInfater = inflater.cloneInContext(ContextThemeWrapper(lifecycleActivity, themeStyle))
        val layout = localInfater.inflate(R.layout.entity_list_bottom_sheet_dialog, container, false)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styles the title before its text is set from the field label, falling back to empty.
        ThemeCollection.applyDialogTitleStyle(requireContext(), requireView().findViewById(R.id.titleTextView))
        requireView().findViewById<TextView>(R.id.titleTextView).apply {
            text = field.label?:""
        }


        adapter = EntityTileAdapter(requireActivity(), clientId, appId, this)
        requireView().findViewById<RecyclerView>(R.id.listView).apply {
            layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(RecyclerSpacingDecoration())
            // Qualified to assign this dialog's adapter, not the RecyclerView's own property.
            adapter = this@ConstrainedListDialog.adapter
        }

        // Only a successful, non-empty result fills the list; loading and error states leave it
        // empty.
        locationListener.findConstrainedMap(viewID)?.also { map ->
            when (map.result) {
                is UiState.Success -> {
                    if (!map.result.data.isEmpty()) adapter?.setItems(map.result.data)
                }
                is UiState.Loading -> {
                }
                is UiState.Error -> {
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, section: Int, type: Int, item: Any?, extra: Int) {
        // -1 marks a row no longer bound to a position, so such clicks are ignored.
        if (position != -1) {
            when (type) {
                // Only tiles of type 19 select a record; the tile must carry a PagingItem as
                // additional data or the casts throw.
                19 -> {
                    val pagingItem = (item as RecordViewItem).additionalData!! as PagingItem
                    locationListener.onRecordSelected(viewID, pagingItem, constraintFieldValue)
                    // Dismissed only after the selection is reported.
                    dismiss()
                }
            }
        }
    }
}
