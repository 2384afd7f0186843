/*
 * Row holder for the form view list that caches the row's child views and wires three click
 * targets. Each target gets a FormViewMenuClickListener built with this holder and a distinct
 * index.
 */
package app.formview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.IndexedViewHolder
import app.formview3.FormViewListPageDataItem
import com.caltedor.android.R

class FormViewHolder(itemView: View) : IndexedViewHolder(itemView, 0) {
    val titleView: TextView
    val selectedImage: ImageView
    val menuButton: ImageView
    val detailsIcon: ImageView
    val formIcon: ImageView

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var data: FormViewListPageDataItem

    init {
        titleView = itemView.findViewById(R.id.titleTextView)
        selectedImage = itemView.findViewById(R.id.imgSelectedItem)
        menuButton = itemView.findViewById(R.id.viewMenu)
        detailsIcon = itemView.findViewById(R.id.showDetailsIcon)
        formIcon = itemView.findViewById(R.id.formViewIcon)
        // Index 0 is the whole row, 1 the details icon and 2 the menu icon.
        itemView.setOnClickListener(FormViewMenuClickListener(this, 0))
        // This looks up the same view already held in detailsIcon; viewMenu below is the same view
        // as menuButton.
        itemView.findViewById<ImageView>(R.id.showDetailsIcon)
            .setOnClickListener(FormViewMenuClickListener(this, 1))
        itemView.findViewById<ImageView>(R.id.viewMenu)
            .setOnClickListener(FormViewMenuClickListener(this, 2))
    }
}
