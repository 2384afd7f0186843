/*
 * Shows a field's label and its multimedia files as a read-only two-column grid, with the view
 * itself serving as both the thumbnail binder and the item click listener of its
 * MultimediaAdapter. setup must run first: it stores the UIField, writes the label and configures
 * the adapter, and bindThumbnail later reads that field. setData then hands a list to the adapter
 * and reveals the grid. Thumbnail binds are forwarded to the external listener together with the
 * field, while item clicks whose layoutId is 3 open a photo preview of the file's url.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.ItemClickListener
import app.customview.MultimediaClickListener
import app.ui.list.MultimediaAdapter
import app.ui.list.ThumbnailBinder
import app.ui.util.getFieldLabel

import com.caltedor.android.R
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.caltedor.android.view.capture.PhotoPreviewActivity

 class CustomMultimediaViewModeView (context: Context) : FrameLayout(context),ThumbnailBinder, ItemClickListener {
     var listener: MultimediaClickListener? = null
     /**
      * Assigned only by setup; bindThumbnail reads it, so a bind that happens before setup throws
      * UninitializedPropertyAccessException.
      */
     lateinit var uiField: UIField
     val adapter: MultimediaAdapter= MultimediaAdapter(context, this,this)
     var files = arrayListOf<MultimediaFileViewData>()


     init {
        this.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.view_mode_multimedia, this,true)
         var tvLabel = findViewById<AppCompatTextView>(R.id.multimediaLabel)
         ThemeCollection.applyLabelStyleForDetails(context, tvLabel)

         var tvNoData = findViewById<AppCompatTextView>(R.id.tvNoData)
         ThemeCollection.applyTextStyleForDetails(context,tvNoData)
         findViewById<RecyclerView>(R.id.rvFiles).layoutManager =  GridLayoutManager(context, 2)
         findViewById<RecyclerView>(R.id.rvFiles).adapter = adapter

    }

     override fun bindThumbnail(v: View, position: Int, item: MultimediaFileViewData) {
         listener?.onMediaClick(this, uiField, item)
     }

     /**
      * Keeps the caller's list reference rather than a copy, and on every call shows the grid and
      * hides the no-data text, whatever the list's size.
      */
     fun setData(value:ArrayList<MultimediaFileViewData>){
        this.files = value
        adapter.submitNonEmpty(value)

        findViewById<RecyclerView>(R.id.rvFiles).visibility = View.VISIBLE
        findViewById<AppCompatTextView>( R.id.tvNoData).visibility = View.GONE
    }

     fun setup(uiField: UIField) {
         this.uiField = uiField;
         val tvLabel: TextView = findViewById<AppCompatTextView>(R.id.multimediaLabel)
         tvLabel.text = getFieldLabel(uiField, getContext(), false)
         adapter.setUiConfig(uiField, "View", "")
     }

     override fun onItemClick(
         view: View,
         position: Int,
         viewId: Int,
         layoutId: Int,
         item: Any?,
         itemViewType: Int
     ) {
         // Other layoutIds are ignored; the cast throws if item is null or is not a
         // MultimediaFileViewData.
         if (layoutId == 3) {
             val file = item as MultimediaFileViewData
             PhotoPreviewActivity.start(context, file.url)
         }
     }

}
