/*
 * RecyclerView adapter for paged marker icon items that adds one footer row after the data while
 * loading or after the list is finished. showLoading, hideLoading and setFinished change two flags
 * and notify an insert or remove at index super.getItemCount(), which is the footer's position.
 * Icon rows wrap their PagingItem in a SchemaViewData, load its Url image with Glide and route
 * clicks through ClickDispatcher. The footer row receives both flags as strings.
 */
package app.marker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.entity.SchemaViewData
import app.entity.viewholder.LoadingViewHolder
import app.mapmarker.RequestCache
import app.paging.BaseItemAdapter
import app.ui.click.ClickDispatcher
import app.ui.list.ViewInflater
import com.bumptech.glide.Glide
import com.caltedor.android.R
import android.net.Uri
import com.caltedor.android.custom.paging.PagingItem

class PagingAdapter(private val listener: ItemClickListener) :
    BaseItemAdapter<PagingItem, RecyclerView.ViewHolder>() {
    /**
     * True while the loading footer is shown.
     */
    private var isLoading = false
    /**
     * True once setFinished has run. The footer row then stays after the data.
     */
    private var isFinished = false

    fun showLoading() {
        // Prevents a second insert notification while the footer is already counted.
        if (isLoading) return
        isLoading = true
        // The footer's index equals the data count. For example, 10 items put the footer at
        // position 10.
        notifyItemInserted(super.getItemCount())
    }

    fun hideLoading() {
        isLoading = false
        notifyItemRemoved(super.getItemCount())
    }

    fun setFinished() {
        // The loading footer is removed first and then a finished footer is inserted at the same
        // index.
        hideLoading()
        isFinished = true
        notifyItemInserted(super.getItemCount())
    }

    override fun getItemCount(): Int {
        // With 10 items and either flag set, this returns 11. With neither flag set, it returns
        // 10.
        return super.getItemCount() + if (isLoading || isFinished) 1 else 0
    }

    // 1 = icon item, 0 = loading footer after the last item
    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount())
            1
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShapeViewHolder -> {
                // A null item falls back to an empty map, so the holder still binds.
                val item = getItem(position) as PagingItem?
                val viewData = SchemaViewData(
                    PagingItem(
                        item
                            ?: HashMap()
                    )
                )
                holder.setData(viewData)
                // The request takes a timeout argument of 20000 from RequestCache and shows the
                // photo placeholder drawable.
                val imageUrl = viewData.record["Url"] as String?
                val paghingRequestOptions = RequestCache.timeoutOptions(20000)
                    .g(R.drawable.photo_placeholder)
                    .j()
                    .f(k6.e_2.a)

                // A missing Url is parsed from an empty string instead of being passed as null.
                Glide.with(holder.icon)
                    .load(Uri.parse(imageUrl?:""))
                    .apply(paghingRequestOptions)
                    .transition(t6.c_2.b())
                    .into(holder.icon)
                holder.itemView.setOnClickListener(ClickDispatcher(holder, viewData))

            }
            is LoadingViewHolder -> {
                // Both flags are passed so the footer can tell loading from finished.
                val loadingParams = HashMap<String, String>()
                loadingParams["IsLoading"] = isLoading.toString()
                loadingParams["IsFinished"] = isFinished.toString()
                holder.bindState(loadingParams)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the icon row. Any other value, including the footer's 0, gives a
        // LoadingViewHolder.
        return when (viewType) {
            1 -> {
                ShapeViewHolder(
                    ViewInflater.inflate(
                        parent,
                        R.layout.map_marker_icon_item,
                        parent,
                        false,
                        "from(parent.context)\n                        .inflate(R.layout.map_marker_icon_item, parent, false)"
                    ), viewType, listener
                )
            }

            else -> {
                LoadingViewHolder(
                    ViewInflater.inflate(
                        parent,
                        R.layout.loading_view_holder,
                        parent,
                        false,
                        "from(parent.context).inflate(\n                        R.layout.loading_view_holder,\n                        parent,\n                        false\n                    )"
                    ), viewType
                )
            }
        }
    }


}
