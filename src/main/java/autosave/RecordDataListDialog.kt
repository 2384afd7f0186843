/*
 * Presents a titled, themed list of record tiles passed in at creation, and returns the tapped
 * record to a RecordSelectListener. newInstance packs the client id, app id, title and list into
 * the fragment arguments and attaches the listener. onCreate reads these back, onCreateView
 * inflates the layout under themeStyle, and onViewCreated binds the list to an EntityTileAdapter.
 * A type 19 click at a valid position forwards the RecordViewItem and dismisses the dialog;
 * cancelling calls onCancelled instead.
 */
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
import app.decoration.RecyclerSpacingDecoration
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import ui.adapters.EntityTileAdapter

class RecordDataListDialog : ThemedBaseFragment(), ItemClickListener {


    /**
     * Assigned by newInstance; it is a plain field, not part of the arguments bundle.
     */
    lateinit var listener: RecordSelectListener
    private var recordDataList: ArrayList<PagingItem>? = null
    private var title: String? = null
    private var clientId: Long = 0
    private lateinit var appId: String

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onCancelled()
    }
    companion object {

        /**
         * Writes every argument except the listener into the bundle under the keys onCreate reads
         * back; the list goes in through putSerializable, so its items must be serializable.
         */
        fun newInstance(clientId: Long, appId: String, title:String?,list: ArrayList<PagingItem>?, listener: RecordSelectListener): RecordDataListDialog {
            val fragment = RecordDataListDialog()
            val bundle = Bundle()
            bundle.putLong("ClientId",clientId)
            bundle.putString("AppId", appId)
            bundle.putString("Title", title)
            bundle.putLong("ClientId", clientId)
            bundle.putString("AppId", appId)
            bundle.putSerializable("RecordDataList", list)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
    /**
     * The caller implements this to receive the chosen record or to learn that the dialog was
     * cancelled.
     */
    interface RecordSelectListener {
        fun onRecordSelected(record: RecordViewItem)
        fun onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.title = requireArguments().getString("Title")
        // A missing list arrives here as null and becomes an empty list in onViewCreated.
        this.recordDataList = requireArguments().getSerializable("RecordDataList") as ArrayList<PagingItem>?
        this.clientId = requireArguments().getLong("ClientId", 0L)
        // A missing AppId becomes an empty string, so this lateinit is set on every onCreate.
        this.appId = requireArguments().getString("AppId") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a ContextThemeWrapper applies themeStyle to the inflated
        // layout, whatever the container's theme is.
        return inflater.cloneInContext(ContextThemeWrapper(lifecycleActivity, themeStyle)).inflate(R.layout.entity_list_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeCollection.applyDialogTitleStyle(requireContext(), requireView().findViewById(R.id.titleTextView))
        requireView().findViewById<TextView>(R.id.titleTextView).text = title?:""
        requireView().findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(lifecycleActivity,RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.listView).addItemDecoration(RecyclerSpacingDecoration())

        // This fragment is passed as the adapter's click listener, so tile clicks come back
        // through onItemClick.
        val adapter = EntityTileAdapter(requireActivity(), clientId, appId, this)
        requireView().findViewById<RecyclerView>(R.id.listView).adapter = adapter
        adapter.setItems(recordDataList ?: arrayListOf())
    }

    override fun onItemClick(
        v: View, position: Int, id: Int, type: Int, item: Any?, subType: Int
    ) {
        when (type) {
            19 -> {
                // Type 19 clicks are ignored when the adapter reports NO_POSITION.
                if(position != RecyclerView.NO_POSITION){
                    // The cast assumes the adapter passes a RecordViewItem for type 19; any other
                    // item throws ClassCastException.
                    val record = item as RecordViewItem
                    listener.onRecordSelected(record)
                    this.dismiss()
                }
            }

        }
    }
}
