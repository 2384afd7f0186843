/*
 * Pages through a list of media paths, one PhotoView per page, loading each with Glide and
 * reporting button taps through a callback. The caller fills images and sets onImageAction. Each
 * bind enables and tints the filter button by file type, then wires both buttons to report the
 * path at that position.
 */
package photoedit

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.workflow.FileTypes
import app.workflow.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import uk.co.senab.photoview.PhotoView
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class PhotoEditPageAdapter : RecyclerView.Adapter<PhotoEditPageAdapter.PhotoPageHolder>() {

    /**
     * Paths passed straight to Glide; the item count follows this list.
     */
    var images = ArrayList<String>()

    /**
     * Receives 0 for a filter-button tap and 1 for a close tap, with the page's path; while null,
     * taps do nothing.
     */
    var onImageAction: ((imageAction: Int, imagePath: String) -> Unit)? = null

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPageHolder {
        return PhotoPageHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.photo_edit_page_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhotoPageHolder, position: Int) {
        val view = holder.itemView
        val imagePath = images[position]
        // Lowercasing with Locale.ENGLISH keeps the extension check from changing under locales
        // with special case rules, such as Turkish.
        val mimeType = FileTypes.dotExtension(imagePath).lowercase(Locale.ENGLISH)

        when {
            // Both branches set the enabled state and the tint because recycled holders keep the
            // previous page's state.
            FileTypes.isVideoFile(mimeType) -> {
                holder.filterButton.isEnabled = false
                holder.filterButton.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.prussian_blue_10))
            }
            else -> {
                holder.filterButton.isEnabled = true
                holder.filterButton.setColorFilter(AppUtils.getColorPrimary(holder.itemView.context))
            }
        }
        val circularProgressDrawable = CircularProgressDrawable(holder.itemView.context).also {
            it.strokeWidth = 5f
            it.centerRadius = 40f
            it.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW)
            it.start()
        }
        // Failed loads show photo_placeholder, and the 20000 ms timeout bounds each request; the
        // started spinner shows until the image arrives.
        val options = RequestOptions().error(R.drawable.photo_placeholder).timeout(20000)
        Glide.with(view)
                .asDrawable()
                .load(imagePath)
                .placeholder(circularProgressDrawable)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.photoView)

        holder.filterButton.setOnClickListener { onImageAction?.invoke(0, images[position]) }
        holder.closeButton.setOnClickListener { onImageAction?.invoke(1, images[position]) }
    }

    inner class PhotoPageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val filterButton = itemView.findViewById<ImageView>(R.id.imageViewFilter)
        val closeButton = itemView.findViewById<ImageView>(R.id.imageViewClose)
        val photoView = itemView.findViewById<PhotoView>(R.id.image)

    }

}
