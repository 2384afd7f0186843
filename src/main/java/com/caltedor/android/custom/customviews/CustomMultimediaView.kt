/*
 * Shows a field's media files as a three-column thumbnail grid with an add button, and passes user
 * actions on them to the form listener. onFieldValueChanged stores the field, applies the disabled
 * state and replaces both the adapter data and files. getDataWithChecking turns files back into a
 * list of URLs. The add button, the end of the state 1 animation and the adapter callbacks all
 * hand the listener the current files list, which is the one from the last onFieldValueChanged.
 * That method has to run first, because it sets the uiField that every other path reads.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ItemClickListener
import app.base.SingleTapClickListener
import app.customview.UiState
import app.ui.list.MultimediaAdapter
import app.ui.list.ThumbnailBinder
import app.ui.util.getFieldLabel
import app.util.ActivityWindowHelper
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import kotlinx.android.synthetic.main.custom_multi_media_control.view.*

class CustomMultimediaView(
    context: Context,
    mode: String,
    val style: UiState
) : CustomView(context, mode), ThumbnailBinder, ItemClickListener {

    // Empty until the first onFieldValueChanged, then the same list instance that was given to the
    // adapter.
    var files: ArrayList<MultimediaFileViewData> = arrayListOf()
    // This view is passed twice, so the adapter's thumbnail binding and item clicks come back to
    // bindThumbnail and onItemClick below.
    var adapter = MultimediaAdapter(context, this, this@CustomMultimediaView)

    init {
        // Set layout parameters for the custom view.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Inflate the custom multimedia view layout.
        LayoutInflater.from(context).inflate(R.layout.custom_multi_media_control, this, true)

        // Apply label styling.
        ThemeCollection.applyLabelStyleForAdd(tvLabel.context, tvLabel)

        // Handle file addition on click.
        addFiles.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View) {
                listener?.onMediaListChanged(uiField, files)
            }
        })
        // Configure UI based on the given style.
        val paddingLarge = ActivityWindowHelper.dpToPx(context, 16).toInt()
        // 16dp and 8dp in pixels: UiStateTwo gets 16 left and right with 8 top and bottom,
        // UiStateOne gets 8 on every side, and any other style keeps the layout's own background
        // and padding.
        val paddingSmall = ActivityWindowHelper.dpToPx(context, 8).toInt()
        when (style) {
            UiState.UiStateTwo -> {
                addFiles.setBackgroundResource(R.drawable.add_view_container_capsule_ripple)
                ThemeCollection.applyActionStyleForAdd(context, addFilesTv, addFilesIv)
                addFiles.setPadding(paddingLarge, paddingSmall, paddingLarge, paddingSmall)
            }

            UiState.UiStateOne -> {
                addFiles.apply {
                    // Resolves the theme's selectableItemBackground attribute to a resource id, so
                    // the button uses the theme's standard touch feedback instead of a fixed
                    // drawable.
                    val outValue = TypedValue()
                    this.context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true
                    )
                    setBackgroundResource(outValue.resourceId)
                }
                ThemeCollection.applyActionStyleForDetails(context, addFilesTv, addFilesIv)
                addFiles.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
            }

            else-> {}
        }

        // Set up the RecyclerView for displaying multimedia files.
        filesRv.layoutManager = GridLayoutManager(context, 3)
        filesRv.adapter = adapter
    }

    override fun onFieldValueChanged(uiField: UIField, value: Any, isFromUser: Boolean, isEditMode: Boolean) {
        this.uiField = uiField
        tvLabel.text = getFieldLabel(uiField, context)
        // Disabled only when disabledInUi is non-blank and contains the mode string; for example,
        // "view,edit" with mode "edit" disables the add button and dims it to half opacity.
        val disabled = !uiField.disabledInUi.isNullOrBlank() && uiField.disabledInUi?.contains(mode) == true
        addFiles.apply {
            isEnabled = disabled.not()
            alpha = if (disabled) 0.5f else 1f
        }
        adapter.setUiConfig(this.uiField, mode, uiField.disabledInUi)

        // Safely handle the file list update.
        val list = (value as? ArrayList<MultimediaFileViewData>) ?: arrayListOf()
        adapter.submitNonEmpty(list)
        files = list
    }

    // Only state 1 does anything: after the bounce finishes, the listener gets the same call as a
    // tap on the add button.
    override fun onStateChanged(state: Int) {
        when (state) {
            1 -> {
                // Play the animation
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // Notify the listener once the animation ends
                        listener?.onMediaListChanged(uiField, files)
                    }
                })
            }
        }
    }
    // Throws if no field has been set. An empty files list throws FieldDataNotFoundException for a
    // mandatory field and otherwise maps the name to null. A non-empty list maps the name to the
    // file URLs in list order.
    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (!hasUiField()) throw RuntimeException("Data is not initialized. Call setData")
        val result = hashMapOf<String, Any?>()
        if (files.isEmpty()) {
            // Check if the field is mandatory
            if (uiField.mandatory) {
                throw FieldDataNotFoundException(uiField)
            } else {
                result[uiField.name] = null
            }
        } else {
            // Collect all URLs from the files.
            val allUrls: List<String> =
                files.map { it.url }
            result[uiField.name] = allUrls
        }
        return result
    }

    override fun bindThumbnail(view: View, position: Int, data: MultimediaFileViewData) {
        listener?.onMediaClick(this, uiField, data)
    }

    override fun onItemClick(
        view: View,
        position: Int,
        row: Int,
        action: Int,
        item: Any?,
        flags: Int
    ) {
        // Actions 3, 36 and 47 report an add, a remove or an update together with the current
        // files. A null item reports nothing, and all other action ids are ignored.
        when (action) {
            // Handle media addition.
            3 -> (item as MultimediaFileViewData?)?.also {
                listener?.onMediaAdded(uiField, it, files)
            }

            // Handle media deletion.
            36 -> (item as MultimediaFileViewData?)?.also {
                listener?.onMediaRemoved(uiField, it, files)
            }

            // Handle media update.
            47 -> (item as MultimediaFileViewData?)?.also {
                listener?.onMediaUpdated(uiField, it, files)
            }
        }
    }
}
