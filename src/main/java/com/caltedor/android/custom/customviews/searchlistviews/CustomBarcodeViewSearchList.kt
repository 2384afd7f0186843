/*
 * Renders a text value as a 200 by 200 QR code image, with the value shown as text beside it.
 * Blank values show the blank-data label and hide the image.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.workflow.QrBitmapEncoder as ScanCaptureActivity
import app.workflow.FormulaUtils

class CustomBarcodeViewSearchList : ConstraintLayout {
    val barcodeImage: ImageView
    val valueText: TextView

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_barcode_view_search_list, this, true)
        barcodeImage = findViewById<View>(R.id.barcodeIv) as ImageView
        valueText = findViewById<View>(R.id.tv1) as TextView
        // The text style comes from ThemeCollection details styling.
        ThemeCollection.applyTextStyleForDetails(context, valueText)
    }

    fun setData(value: String) {
        if (!FormulaUtils.isBlank(value)) {
            try {
                // A new encoder is created on each call and asked for a QR_CODE bitmap of 200 by
                // 200 pixels.
                val bitmap = ScanCaptureActivity().encode(value, BarcodeFormat.QR_CODE, 200, 200)
                barcodeImage.visibility = VISIBLE
                barcodeImage.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                barcodeImage.visibility = GONE
                e.printStackTrace()
            }
            valueText.text = value
        } else {
            valueText.text = context.getString(R.string.label_blank_data)
            barcodeImage.visibility = GONE
        }
    }
}
