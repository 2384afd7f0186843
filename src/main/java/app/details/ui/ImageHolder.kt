/*
 * Shows a read-only image field with its label. Web URLs load through Glide, and anything else
 * falls back to a bundled placeholder. setData2 reads a FieldView.ImageView item, and only loaded
 * web images get a tap listener.
 */
package app.details.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.RowClickListener
import app.image.ImageOptions
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection

internal class ImageHolder(view: View, itemType: Int) : BaseTextHolder<Any?>(view, itemType) {

  @JvmField val image: ImageView
  private val label: TextView

  init {
    this.label = view.findViewById(R.id.lbl1)
    this.image = view.findViewById(R.id.iv)
    ThemeCollection.applyLabelStyleForDetails(this.label!!.getContext(), this.label)
  }

  override fun setData2(value: Any?) {
    val item = value as FieldView
    super.setData2(item)
    val uiField = item!!.uiField
    val layoutImage = item as FieldView.ImageView?
    val imageUrl = layoutImage!!.image
    // All four image sources are cleared first, so a recycled row never shows the previous item's
    // picture while the new one loads.
    this.image!!.setImageDrawable(null)
    this.image.setImageBitmap(null as Bitmap?)
    this.image.setImageResource(0)
    this.image.background = null as Drawable?
    this.label!!.text = getFieldLabel(uiField, getContext2(), false)
    // A URL starting with http (including https) loads and returns early; blank or other URLs fall
    // through to the placeholder line below.
    if (!AppUtils.isBlank(imageUrl)) {
      if (imageUrl!!.startsWith("http")) {
        Glide.with(this.image).load(Uri.parse(imageUrl)).apply(ImageOptions.create(20000).n(R.drawable.photo_placeholder)
        .g(R.drawable.photo_placeholder).f(k6.e_2.a).centerCrop()).
        transition(t6.c_2.b()).
        into(this.image)
        this.image.setOnClickListener(RowClickListener(this, uiField, imageUrl))
        return
      }
    }
    // Missing or non-web images fall back to the placeholder
    this.image.setImageResource(R.drawable.photo_placeholder)
  }

  companion object {
    const val DEFAULT_POSITION: Int = 0
  }
}
