/*
 * newInstance stores the record and labels in the arguments and sets listener; onViewCreated reads
 * them back, finds the record's UI schema in AppDataCache, and fills the title, name, picture and
 * two buttons. The action button builds a RecordViewItem from the record and schema, and both
 * buttons call listener before dismissing.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.session.AppDataCache
import app.ui.click.ClickDispatcher
import app.ui.util.displayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getRecordId
import app.ui.util.getTypeId
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RecordViewItem

/**
 * Shows one record (its name and picture) under a message, with an action on it (open details,
 * check out...) and a cancel button; the picked choice goes to [listener].
 */
class RecordActionDialog : DialogFragment() {

    interface ActionListener {
        fun onAction(item: RecordViewItem)
        fun onCanceled()
    }

    /**
     * Not kept in the arguments; when it is null, both buttons only dismiss the dialog.
     */
    var listener: ActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_record_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val record = args.getSerializable("RecordData") as HashMap<String, Any?>? ?: HashMap()
        @Suppress("UNCHECKED_CAST")
        val values = record as HashMap<String, Any>
        // The client and app ids together key the schema map in AppDataCache; the record's type id
        // then picks the schema inside it.
        val appIdentification = AppDataCache.AppIdentification(args.getLong("ClientId"), args.getString("AppId") ?: "")
        val schema = record.getTypeId()?.let { AppDataCache.uiSchemaMap[appIdentification]?.get(it) }
        // The record's own profile picture comes first; otherwise the schema names a field whose
        // value is used only if it is a string.
        val picture = record.getEntityProfilePicture()
            ?: schema?.displayImageFieldName?.let { record[it] as? String }

        view.findViewById<TextView>(R.id.titleTv).text = args.getString("Title")
        view.findViewById<TextView>(R.id.recordNameTv).text = record.displayName(requireContext())
        val imageView = view.findViewById<ImageView>(R.id.recordImageIv)
        // Without a picture the image view is hidden and gets no click listener.
        if (picture.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            Glide.with(imageView).load(picture).into(imageView)
            imageView.setOnClickListener(ClickDispatcher(this, picture))
        }
        view.findViewById<TextView>(R.id.actionBtn).apply {
            text = args.getString("ActionTitle")
            setOnClickListener {
                // The type falls back to 0 when no schema was found; values is the same map as
                // record, typed with non-null values.
                listener?.onAction(
                    RecordViewItem(
                        record.getRecordId(), schema?.type ?: 0, record.getTypeId(),
                        record.displayName(requireContext()), picture, values
                    )
                )
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            listener?.onCanceled()
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            item: PagingItem?, clientId: Long, appId: String, title: String, actionTitle: String,
            listener: ActionListener
        ): RecordActionDialog = RecordActionDialog().also {
            it.arguments = Bundle().apply {
                // The item is stored as a Serializable and read back in onViewCreated as a
                // HashMap.
                putSerializable("RecordData", item)
                putString("Title", title)
                putLong("ClientId", clientId)
                putString("AppId", appId)
                putString("ActionTitle", actionTitle)
            }
            it.listener = listener
        }
    }
}
