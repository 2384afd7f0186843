/*
 * Binds a FieldView.BarcodeView into a details row: the field label, a 400 by 400 QR bitmap built
 * from the barcode string, and the raw string shown as text beneath it. A blank value shows the
 * blank-data label and hides the image. setData must receive a FieldView.BarcodeView, or the cast
 * throws ClassCastException. Clicks on the image and the edit icon both go through
 * ClickDispatcher; the image sends the barcode string and the edit icon sends the whole view item.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.click.ClickDispatcher
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.QrBitmapEncoder as ScanCaptureActivity
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

class BarcodeFieldHolder(view: View, itemType: Int) : BaseTextHolder<Any>(view, itemType) {

    val label: TextView = view.findViewById(R.id.lbl1)
    val text: TextView = view.findViewById(R.id.tv1)
    val barcodeImage: ImageView = view.findViewById(R.id.barcodeIv)
    val editIcon: ImageView = view.findViewById(R.id.edit)

    init {
        ThemeCollection.applyLabelStyleForDetails(context, label)
        ThemeCollection.applyTextStyleForDetails(context, text)
    }

    override fun setData(data: Any?) {
        val viewItem = data as FieldView
        super.setData(viewItem)
        val field = viewItem.uiField
        val barcodeValue = (viewItem as FieldView.BarcodeView).barcode

        label.text = getFieldLabel(field, context, false)

        if (!AppUtils.isBlank(barcodeValue)) {
            try {
                // If encoding throws WriterException, only the image is hidden, and the raw value
                // still fills the text view.
                val bitmap = ScanCaptureActivity().encode(barcodeValue, BarcodeFormat.QR_CODE, 400, 400)
                barcodeImage.visibility = View.VISIBLE
                barcodeImage.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                barcodeImage.visibility = View.GONE
                e.printStackTrace()
            }
            text.text = barcodeValue
        } else {
            text.text = text.context.getString(R.string.label_blank_data)
            barcodeImage.visibility = View.GONE
        }

        // The listener is set even when the image is GONE or the value is blank, so its payload
        // can be a blank string.
        barcodeImage.setOnClickListener(ClickDispatcher(this, barcodeValue))
        // Edit visibility follows the view item's editable flag on every bind, including the blank
        // case.
        editIcon.visibility = if (viewItem.editable) View.VISIBLE else View.GONE
        editIcon.setOnClickListener(ClickDispatcher(this, viewItem))
    }

    companion object {
        const val viewType = 0
    }

}
