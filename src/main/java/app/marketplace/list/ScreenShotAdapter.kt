/*
 * Shows an ArrayList of ScreenShot items as image rows, loading each one with Glide into an
 * ImageViewHolder. A URL that AppUtils.parseYoutubeLink accepts is shown through
 * AppUtils.youtubeThumbnailUrl; any other URL is loaded as given. The list is read directly, so
 * changes need the caller to notify the adapter.
 */
package app.marketplace.list

import a7.f_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.ScreenShot
import app.workflow.AppUtils
import app.load.callback.e_2
import app.clients.ItemClickListener as ItemViewClickListener
import app.listitems.ImageViewHolder

class ScreenShotAdapter(
    private val screenShots: ArrayList<ScreenShot>, private val listener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return screenShots.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder  as IndexedViewHolder
        val screenShot = screenShots[position]
        (viewHolder as ImageViewHolder).apply {
            // A non-null isFile sends the item to the thumbnail branch; only its null-ness is
            // used, not its value.
            val isFile = AppUtils.parseYoutubeLink(screenShot.screenShotUrl)
            if(isFile != null)
            {
                // This request is scoped to imageView, while the other branch is scoped to
                // getContext(). Both branches pass photo_placeholder to n and g of f_2.
                Glide.with(imageView)
                    .load(AppUtils.youtubeThumbnailUrl(screenShot.screenShotUrl))
                    .apply(
                        f_2()
                            .n(R.drawable.photo_placeholder)
                            .g(R.drawable.photo_placeholder)
                    )
                    .into(imageView)
            }
            else{
                // Loads the stored URL itself with disk caching set to e_2.e; this is the only
                // branch that sets a disk cache strategy.
                Glide.with(getContext()).load(screenShot.screenShotUrl)
                    .diskCacheStrategy(e_2.e)
                    .apply(
                        f_2()
                            .n(R.drawable.photo_placeholder)
                            .g(R.drawable.photo_placeholder)
                    )
                    .into(imageView)
            }
            // Rebuilt on each bind so a click reports the screenshot currently shown in this
            // recycled holder.
            viewHolder.itemView.setOnClickListener(ItemViewClickListener(this, screenShot))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.screen_shot_item, parent, false)
        val viewHolder = ImageViewHolder(view,viewType)
        // The base ItemClickListener is set once per holder, separately from the per-bind click
        // listener above.
        viewHolder.listener = listener
        return viewHolder
    }
}
