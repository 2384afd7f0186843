/*
 * Shows an editable image field: a label, the picture or a no-data text, and change and clear
 * buttons. setData2 reads a LayoutMapView item and loads web images into the image view through
 * Glide with a progress drawable. It sets the buttons' visibility from the field's editable and
 * mandatory flags. Taps on the image and buttons go to listeners built around this holder and the
 * field.
 */
package app.details.ui

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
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

internal class ImageAttachmentHolder(view: View, itemType: Int) : BaseTextHolder<Any?>(view, itemType) {


  private val changeButton: TextView
  @JvmField val image: ImageView
  private val imageContainer: ViewGroup
  private val label: TextView
  private val noDataLabel: TextView
  private val crossButton: ImageView

  init {
    this.label = view.findViewById(R.id.lbl1)
    this.noDataLabel = view.findViewById(R.id.noDataTv)
    this.changeButton = view.findViewById(R.id.changeButton)
    this.image = view.findViewById(R.id.iv)
    this.crossButton = view.findViewById(R.id.crossButton)
    this.imageContainer = view.findViewById(R.id.imageContainer)
    ThemeCollection.applyLabelStyleForDetails(this.label!!.getContext(), this.label)
    ThemeCollection.applyTextStyleForDetails(this.label.getContext(), this.noDataLabel)
  }

  override fun setData2(value: Any?) {
    val item = value as FieldView
    super.setData2(item)
    val uiField = item!!.uiField
    val layoutImage = item as FieldView.LayoutMapView?
    val image = layoutImage!!.imageUrl
    this.label!!.text = getFieldLabel(uiField, getContext2(), false)
    // Blank URLs and any value not starting with http (a prefix that also covers https) show the
    // no-data text instead of the image.
    if (AppUtils.isBlank(image)) {
      this.imageContainer.setVisibility(View.GONE)
      this.noDataLabel.setVisibility(View.VISIBLE)
    } else if (image!!.startsWith("http")) {
      this.imageContainer.setVisibility(View.VISIBLE)
      this.noDataLabel.setVisibility(View.GONE)
      // Progress drawable shown while the image loads
      val cpd = y3.d_2(getContext2())
      cpd.e(5f)
      cpd.b(40f)
      cpd.c(Color.RED, Color.GREEN, Color.YELLOW)
      cpd.start()
    Glide.with(this.image).load(Uri.parse(image)).apply(ImageOptions.create(20000).g(R.drawable.photo_placeholder).o(cpd).f(k6.e_2.a).centerCrop()).
    transition(t6.c_2.b()).
    into(this.image)
      // The image tap listener carries the field and the URL, and it is attached only on this
      // branch.
      this.image.setOnClickListener(RowClickListener(this, uiField, image))
    } else {
      this.imageContainer.setVisibility(View.GONE)
      this.noDataLabel.setVisibility(View.VISIBLE)
    }
    // Clear is hidden for mandatory fields, so an editable mandatory image can be changed but not
    // removed.
    this.crossButton.setVisibility(if (item.editable && !uiField!!.mandatory) View.VISIBLE else View.GONE)
    this.changeButton.setVisibility(if (item.editable) View.VISIBLE else View.GONE)
    // Both listeners are set even when their buttons are hidden; 0 and 1 are the only difference
    // between the clear and change handlers.
    this.crossButton.setOnClickListener(FieldClickListener(this, uiField!!, 0))
    this.changeButton.setOnClickListener(FieldClickListener(this, uiField, 1))
  }

  companion object {
    const val DEFAULT_POSITION: Int = 0
  }
}
