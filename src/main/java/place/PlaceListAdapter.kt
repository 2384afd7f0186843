/*
 * Lists venues followed by one extra banner row at the end. getItemViewType tells the two apart by
 * position, and onCreateViewHolder builds the matching holder. onBindViewHolder fills only place
 * rows with an icon, name and address, and sets a click that passes the venue to onPlaceClick; the
 * banner row is left as inflated.
 */
package place

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.clients.ItemClickListener
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.FoursquareVenue
import app.ui.place.util.formattedAddress

class PlaceListAdapter(@JvmField var venues: List<FoursquareVenue>, val onPlaceClick: (FoursquareVenue) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // One slot past the venues holds the banner, so 3 venues give 4 rows and an empty list
        // still shows the banner.
        return venues.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // The banner's position equals venues.size, which is always the last index: with 3 venues,
        // position 3.
        return if (position == venues.size)
            BannerViewHolder.TYPE_BANNER
        else
            PlaceViewHolder.TYPE_PLACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts are inflated on each call, and only the one matching viewType is kept.
        val placeView = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
        val bannerView = LayoutInflater.from(parent.context).inflate(R.layout.item_powered_by, parent, false)

        return when (viewType) {
            PlaceViewHolder.TYPE_PLACE -> PlaceViewHolder(placeView)
            BannerViewHolder.TYPE_BANNER -> BannerViewHolder(bannerView)
            else -> BannerViewHolder(bannerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == PlaceViewHolder.TYPE_PLACE) {
            val viewHolder = holder as PlaceViewHolder
            val venue = venues[position]
            viewHolder.itemView.apply {
                setOnClickListener(ItemClickListener(onPlaceClick, venue))

                if (venue.categories.isNotEmpty()) {
                    // Only the first category is used, and a null icon there throws from the !!
                    // operator.
                    val icon = venue.categories[0].icon!!
                    // The fixed segment 64 is placed between the icon's prefix and suffix to form
                    // the URL.
                    val iconImageUrl = "${icon.prefix}64${icon.suffix}"
                    Glide.with(context)
                            .load(iconImageUrl)
                            .centerCrop()
                            .placeholder(R.drawable.ic_map_marker_default)
                            .into(findViewById<AppCompatImageView>(R.id.ivPlaceType))
                } else {
                    findViewById<AppCompatImageView>(R.id.ivPlaceType)
                            .setImageResource(R.drawable.ic_map_marker_default)
                }

                findViewById<AppCompatTextView>(R.id.tvPlaceName).text = venue.name
                findViewById<AppCompatTextView>(R.id.tvPlaceAddress).text = venue.formattedAddress()
            }
        }
    }
}
