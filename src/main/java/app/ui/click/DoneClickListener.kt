package app.ui.click

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import app.addedit.FingerprintLinkFragment
import app.addedit.StoreLinkClickListener
import app.dialog.ChooseOptionBottomSheetDialog2
import app.dialog.QrCodeDialog
import app.drawing.pen.CustomColorDialog
import app.editor.UrlInputDialog
import app.fieldlist.MultiLineItemViewHolder
import app.kanban.menu.KanbanMenuViewHolder
import app.session.AppDataCache
import app.viewer.WebViewerRevealListener
import app.workflow.AppUtils
import autosave.AutoSaveInputDialog2
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.ChipTabLayout
import com.caltedor.android.custom.customviews.CustomMultiSelectorControl
import com.caltedor.android.custom.customviews.CustomNFCView
import com.caltedor.android.custom.customviews.TextViewCustomViewMode
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView
import com.caltedor.android.custom.customviews.entitytile.GridVisibleRecordSection
import com.caltedor.android.custom.customviews.rulevalueproviderview.FormInputView
import com.caltedor.android.custom.fielddescriptionview.DescriptionNFCView
import com.caltedor.android.view.about.AboutActivity
import sydalio.FieldListViewHolder
import sydalio.SydaLioViewHolder
import java.util.Locale
import app.dialog.ChooseOptionBottomSheetDialog as OptionSheet
import app.ui.autocomplete.ChooseOptionBottomSheetDialog as AutoCompleteOptionSheet

/**
 * Click listener for the "done", "back", "cancel" and row taps of many screens: [owner] is the
 * screen part the tapped view belongs to, and its type decides what the tap does.
 */
class DoneClickListener(private val owner: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (val owner = owner) {
            // Dialog buttons that only close the dialog
            is UrlInputDialog -> owner.dismiss()
            is QrCodeDialog -> owner.dismiss()
            // The colour is already handed on while it is picked; OK closes the dialog.
            is CustomColorDialog -> owner.dismiss()
            // "Done" of the multiple-choice sheets reports the selection and closes the sheet.
            is OptionSheet -> owner.submitSelection(true, true)
            is ChooseOptionBottomSheetDialog2 -> owner.submitSelection(true, true)
            is AutoCompleteOptionSheet -> owner.submitSelection(true)
            is AutoSaveInputDialog2 -> owner.validateAndSave(owner.viewModel.fieldValues)
            // A tap outside the open viewer menu closes it.
            is WebViewerRevealListener -> owner.activity.animateHide()
            is AboutActivity -> owner.onBackPressed()
            is FingerprintLinkFragment -> startFingerprintCapture(owner)
            // A grid cell tap is handled as a tap on its row.
            is MultiLineItemViewHolder.GridAdapter -> owner.rootView.performClick()
            is GridVisibleRecordSection -> (owner.parent as? View)?.performClick()
            is TextView -> owner.performClick()
            is TextViewCustomViewMode -> owner.textBoxListener?.handleClick(v)
            is Function0<*> -> (owner as () -> Unit).invoke()
            // List rows report to their adapter's listener: 37 a kanban menu, 2 a field to add to
            // the chosen columns (1 one to take out of them).
            is KanbanMenuViewHolder ->
                owner.listener?.onItemClick(v, owner.getItemPosition(), owner.position, 37, owner.item)
            is FieldListViewHolder -> owner.listener?.onItemClick(
                v, owner.bindingAdapterPosition, owner.position, if (owner.data.isSelected) 1 else 2, owner.data
            )
            is SydaLioViewHolder ->
                owner.listener?.onItemClick(v, owner.bindingAdapterPosition, owner.position, 0, owner.data)
            is ChipTabLayout.ChipViewHolder ->
                owner.listener?.onItemClick(v, owner.bindingAdapterPosition, owner.position, 0, null)
            // Field views: the tag area starts a scan, the add button adds a row, the clear icon
            // drops the picked record.
            is CustomNFCView -> owner.listener?.onFieldLongPress(owner.uiField)
            is DescriptionNFCView -> owner.listener?.onFieldSelected(owner.field)
            is CustomMultiSelectorControl -> owner.listener?.onFieldBoolChanged(owner.uiField, false)
            is CustomSydaLioView -> owner.listener?.onViewClick(v)
            is FormInputView -> {
                owner.inputViewFormResult = null
                owner.inputViewListener.onFieldRemoved(owner.uiField)
            }
        }
    }

    /**
     * Starts the fingerprint scanner plugin for this device (request code 12); without one, offers
     * where to get it.
     */
    private fun startFingerprintCapture(fragment: FingerprintLinkFragment) {
        val model = Build.MODEL.lowercase(Locale.ENGLISH)
        val intent = Intent(
            if (model == "c71" || model == "handheld") "com.caltedor.chainwayplugin.finger_grab"
            else "com.caltedor.secugenplugin.finger_grab"
        )
        intent.putExtra("SESSION_ID", AppDataCache.sessionId)
        intent.putExtra("ACTION_ID", "Capture")
        try {
            fragment.startActivityForResult(intent, 12)
        } catch (e: ActivityNotFoundException) {
            val playStore = AppUtils.isPlayServicesAvailable(fragment.requireActivity())
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.message))
                .setMessage(
                    fragment.getString(
                        if (playStore) R.string.no_supported_scanner_found_download
                        else R.string.no_supported_scanner_found_download_drive
                    )
                )
                .setPositiveButton(
                    fragment.getString(if (playStore) R.string.open_play_store else R.string.open_google_drive),
                    StoreLinkClickListener(fragment, if (playStore) 0 else 1)
                )
                .show()
        }
    }
}
