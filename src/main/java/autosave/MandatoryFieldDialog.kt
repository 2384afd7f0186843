package autosave

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import app.base.ThemedDialog
import app.ui.click.ClickDispatcher
import app.workflow.FieldViews
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomBarcodeEnabledView
import com.caltedor.android.custom.customviews.CustomDateTime
import com.caltedor.android.custom.customviews.CustomNFCView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

/**
 * Asks for the one field the host's [ParentHost.params] names, shown with the values the host
 * already holds. Done (ClickDispatcher kind 10) checks the field's view and hands the values to
 * [eventListener]; a record picked for the field comes back through [updateFieldData].
 */
class MandatoryFieldDialog : BaseDialogFragment() {

    /** Hears the checked values of the field when Done is tapped. */
    interface FieldValueCommitListener {
        fun onValueCommitted(event: FieldValueEvent)
    }

    var eventListener: FieldValueCommitListener? = null

    /** Values of the field's lookup controls, filled when a record is picked for the field. */
    var lookupValues: HashMap<String, Any?>? = null

    /** The host's field values the dialog was opened with. */
    var fieldValues: HashMap<String, Any?>? = null

    /** The field a picker was opened for; CallbackDispatcher clears it once the result is in. */
    var selectedField: UIField? = null

    private lateinit var params: ParamUiControlInputParams

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is the parent fragment when there is one, else the activity.
        val host: Any = parentFragment ?: context
        params = (host as ParentHost).params!!
        eventListener = host as? FieldValueCommitListener
        fieldValues = params.dataMap
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ThemedDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.autosave_mandatory_field_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uiField = params.uiField
        val title = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        ThemeCollection.applyDialogTitleStyle(requireContext(), title)
        title.text = uiField.label ?: ""
        view.findViewById<View>(R.id.doneBtn).setOnClickListener(ClickDispatcher(this, uiField))

        val fieldView = FieldViews.createView(requireContext(), uiField, params.mode) ?: return
        view.findViewById<LinearLayout>(R.id.container).addView(
            fieldView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        FieldViews.bindView(fieldView, uiField, params.dataMap)

        // Date, barcode and NFC fields open their picker or scanner right away.
        val clickMode = when (fieldView) {
            is CustomDateTime -> 0
            is CustomBarcodeEnabledView -> 1
            is CustomNFCView -> 2
            else -> -1
        }
        if (clickMode != -1) {
            Handler(Looper.getMainLooper()).post(DelayedViewClickThird(this, fieldView, clickMode))
        }
    }

    /** Shows the values picked for [field] in its view and keeps them for the commit. */
    fun updateFieldData(field: UIField, data: HashMap<String, Any>) {
        val values = lookupValues ?: HashMap<String, Any?>().also { lookupValues = it }
        values.putAll(data)
        val fieldView = view?.findViewById<LinearLayout>(R.id.container)?.getChildAt(0) as CustomView?
        if (fieldView != null) FieldViews.bindView(fieldView, field, values)
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
