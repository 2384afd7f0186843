/*
 * Binds one phone number field in a details list. It shows the label, the number or a blank
 * placeholder, and call and WhatsApp icons that appear only when the text passes
 * AppUtils.isPhoneNumber. setData2 casts its data to FieldView and then to PhoneNumberView, so it
 * must receive a PhoneNumberView. The WhatsApp icon also requires the package manager to find the
 * WhatsApp package. Click handlers are reattached on every bind, so a recycled holder acts on the
 * current value.
 */
package app.details.ui

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.customview.ClickActionHandler
import app.ui.controls.ClickDispatcher
import app.ui.click.ClickDispatcher as EditClickListener
import app.ui.state.FieldView
import app.ui.state.FieldView.PhoneNumberView
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection

/**
 * Shows a phone number field with its label, plus call and WhatsApp shortcuts for valid numbers.
 */
class DetailsViewHolder(itemView: View, viewType: Int) :
    BaseTextHolder<Any>(itemView, viewType) {

    val label: TextView = itemView.findViewById(R.id.lbl1)
    @JvmField val valueText: TextView = itemView.findViewById(R.id.tv1)
    val callIcon: ImageView = itemView.findViewById(R.id.callIcon)
    val whatsAppIcon: ImageView = itemView.findViewById(R.id.wpIcon)
    val phoneContainer: ViewGroup = itemView.findViewById(R.id.phoneFieldLinearLayout)
    val editIcon: ImageView = itemView.findViewById(R.id.edit)

    /**
     * Styles are applied once per holder in init, not on every bind, because the same views are
     * reused for later rows.
     */
    init {
        ThemeCollection.applyLabelStyleForDetails(label.context, label)
        ThemeCollection.applyTextStyleForDetails(label.context, valueText)
        itemView.isLongClickable = true
    }

    override fun setData2(data: Any) {
        val fieldView = data as FieldView
        super.setData2(fieldView)
        val field = fieldView.uiField
        val p =  fieldView as PhoneNumberView
        val value = p.phoneNumber
        label.text = field.getFieldLabel(context, false)

        /* Set New Value Label */
        valueText.text = if (!value.toString().isEmpty()) value.toString() else context.getString(R.string.label_blank_data)

        /* Call & Message Options for Valid Numbers */
        if (value.toString().isNotEmpty() && AppUtils.isPhoneNumber(value.toString())) {
            callIcon.visibility = View.VISIBLE
            // WhatsApp is offered only when the number is valid and the package is found. An empty
            // or invalid number hides both icons in the else branch.
            val isInstalled = isWhatsAppAppInstalled()
            if(isInstalled){
                whatsAppIcon.visibility = View.VISIBLE
            }
            else{
                whatsAppIcon.visibility = View.GONE
            }
        } else {
            callIcon.visibility = View.GONE
            whatsAppIcon.visibility = View.GONE
        }

        // Listeners are attached even when the icons are hidden. The handler gets the raw value
        // with code 1 for the call icon and code 2 for the WhatsApp icon.
        callIcon.setOnClickListener(ClickActionHandler(value, 1))

        whatsAppIcon.setOnClickListener(ClickActionHandler(value, 2))

        /* Click Listener for Number Container */
        phoneContainer.setOnClickListener(ClickDispatcher(this))

        /* Handle Editable State */
        if (!fieldView.editable) {
            editIcon.visibility = View.GONE
        } else {
            // DEFAULT_VALUE is 0, which equals View.VISIBLE, so an editable field shows the edit
            // icon.
            editIcon.visibility = DEFAULT_VALUE
        }
        // This is the app.ui.click ClickDispatcher, aliased as EditClickListener, not the
        // app.ui.controls one used for the container above. It also receives the FieldView.
        editIcon.setOnClickListener(EditClickListener(this, fieldView))
    }

     private fun isWhatsAppAppInstalled(): Boolean {
        return try {
            val packageManager: PackageManager = context.packageManager
            val packageName = "com.whatsapp"
            // getPackageInfo throws NameNotFoundException when the package is not found, which
            // maps to false. A normal return means it was found.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    companion object {

        const val DEFAULT_VALUE = 0
    }
}
