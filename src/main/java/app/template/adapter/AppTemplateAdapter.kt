/*
 * Feeds a RecyclerView with the AppTemplate entries held by BaseItemAdapter, plus one footer row
 * that appears while loading or once finished. listViewType chooses list (1) or grid (2) rows and
 * the footer uses type 3. onCreateViewHolder maps these types to holder classes, and
 * onBindViewHolder fills each holder. Callers drive the footer through startLoading, stopLoading
 * and finishLoading, which set the flags and then announce the change at the first position past
 * the data.
 */
package app.template.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder as BaseViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import avatar.AvatarDrawable
import app.entity.viewholder.LoadingViewHolder
import app.paging.BaseItemAdapter
import app.marketplace.template.AppTemplateViewHolder as GridTemplateViewHolder
import app.marketplace.template.AppTemplateListViewHolder as ListTemplateViewHolder
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.AppTemplate

class AppTemplateAdapter(val context: Context, val listener: ItemClickListener) : BaseItemAdapter<AppTemplate, RecyclerView.ViewHolder>() {
    /**
     * True while the loading footer is shown; getItemCount reads it and the footer's bindState
     * receives it.
     */
    var isLoading = false
    /**
     * Row type for data positions: onCreateViewHolder inflates the list layout for 1 and the grid
     * layout for 2.
     */
    var listViewType = 1
    /**
     * Set only by finishLoading, and keeps the footer row counted after isLoading is cleared.
     */
    var finished = false

    override fun getItemCount(): Int {
        // Adds at most one footer row: with 10 templates and isLoading true the count is 11, and
        // with both flags false it is 10.
        val count = super.getItemCount() + if (isLoading || finished) 1 else 0
        return count
    }

    // Positions past the data belong to the loading/finished footer row
    override fun getItemViewType(position: Int): Int {
        if (position < super.getItemCount())
            return listViewType
        return 3
    }

    fun startLoading() {
        // Without this guard, a second call would announce an insert that getItemCount does not
        // show.
        if (isLoading)
            return
        isLoading = true
        // super.getItemCount() is the first position past the data, where the footer row now sits.
        notifyItemInserted(super.getItemCount())
    }

    fun stopLoading() {
        this.isLoading = false
        notifyItemRemoved(super.getItemCount())
    }

    fun finishLoading() {
        // Removes the loading row and then inserts the finished row at the same position, so the
        // count agrees with each notify call.
        this.isLoading = false
        notifyItemRemoved(super.getItemCount())
        this.finished = true
        notifyItemInserted(super.getItemCount())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Both template holders and LoadingViewHolder are IndexedViewHolder subtypes, and the when
        // branches on the concrete type.
        val baseHolder = holder as IndexedViewHolder
        when (baseHolder) {
            is ListTemplateViewHolder -> {
                val item: AppTemplate = getItem(position) as AppTemplate
                baseHolder.setData2(item)

                baseHolder.title.text = item.templateTitle
                baseHolder.description.text = item.templateSubTitle
                baseHolder.ratingBar.rating = item.rating
                baseHolder.ratings.text = String.format(baseHolder.context.getString(R.string.str_rating), item.rating)

                // Counts of 1000 or more are divided by 1000 and shown with a K suffix; smaller
                // counts are shown as they are.
                baseHolder.downloads.text = baseHolder.context.getString(
                    R.string.downloads, if (item.totalDownloads >= 1000) "${item.totalDownloads / 1000} K" else "${item.totalDownloads}"
                )

                // Only a pricing of exactly 0f counts as free and gets green bold text; any other
                // value gets red regular text formatted with the price.
                baseHolder.priceStatus.text = if (item.pricing == 0f) {
                    baseHolder.priceStatus.setTextColor(baseHolder.greenColor)
                    baseHolder.priceStatus.setTypeface(baseHolder.boldTypeface)
                    baseHolder.context.getString(R.string.free)
                } else {
                    baseHolder.priceStatus.setTextColor(baseHolder.redColor)
                    baseHolder.priceStatus.setTypeface(baseHolder.regularTypeface)
                    baseHolder.context.getString(R.string.pricing_format, "${item.pricing}")
                }

                // The initials avatar serves as both placeholder and error image, so a missing or
                // failed icon URL still shows the title's initials.
                val avatarDrawable: AvatarDrawable = ImageUtils.makeInitialsAvatar(baseHolder.context, item.templateTitle, ContextCompat.getColor(baseHolder.context, R.color.colorPrimary), ContextCompat.getColor(baseHolder.context, R.color.transparent), 2)

                Glide.with(baseHolder.context).load(item.templateIconUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(RequestOptions.placeholderOf(avatarDrawable).error(avatarDrawable).transform(CenterCrop(), RoundedCorners(baseHolder.cornerRadius))).into(baseHolder.icon)
                // This listener is app.clients.ItemClickListener, built from the holder and the
                // item, not the adapter's listener.
                baseHolder.itemView.setOnClickListener(app.clients.ItemClickListener(baseHolder, item))
            }
            is GridTemplateViewHolder -> {
                val item: AppTemplate = getItem(position) as AppTemplate
                baseHolder.setData2(item)

                baseHolder.title.text = item.templateTitle
                baseHolder.description.text = item.templateSubTitle
                baseHolder.ratingBar.rating = item.rating
                baseHolder.ratings.text = String.format(baseHolder.context.getString(R.string.str_rating), item.rating)

                baseHolder.downloads.text = baseHolder.context.getString(
                    R.string.downloads, if (item.totalDownloads >= 1000) "${item.totalDownloads / 1000} K" else "${item.totalDownloads}"
                )

                baseHolder.priceStatus.text = if (item.pricing == 0f) {
                    baseHolder.priceStatus.setTextColor(baseHolder.greenColor)
                    baseHolder.priceStatus.setTypeface(baseHolder.boldTypeface)
                    baseHolder.context.getString(R.string.free)
                } else {
                    baseHolder.priceStatus.setTextColor(baseHolder.redColor)
                    baseHolder.priceStatus.setTypeface(baseHolder.regularTypeface)
                    baseHolder.context.getString(R.string.pricing_format, "${item.pricing}")
                }

                val avatarDrawable: AvatarDrawable = ImageUtils.makeInitialsAvatar(baseHolder.context, item.templateTitle, ContextCompat.getColor(baseHolder.context, R.color.colorPrimary), ContextCompat.getColor(baseHolder.context, R.color.transparent), 2)

                Glide.with(baseHolder.context).load(item.templateIconUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(RequestOptions.placeholderOf(avatarDrawable).error(avatarDrawable).transform(CenterCrop(), RoundedCorners(baseHolder.cornerRadius))).into(baseHolder.icon)
                baseHolder.itemView.setOnClickListener(app.clients.ItemClickListener(baseHolder, item))
            }
            is LoadingViewHolder -> {
                // Sends the footer state as strings, for example "true" for IsLoading and "false"
                // for IsFinished while a page is loading.
                val data = hashMapOf(
                    "IsLoading" to this.isLoading.toString(),
                    "IsFinished" to this.finished.toString(),
                )
                baseHolder.bindState(data)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val baseViewHolder: BaseViewHolder
        when (viewType) {
            1 -> {
                baseViewHolder = ListTemplateViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_item_app_template_list, parent, false), viewType = viewType
                )
                // Only list and grid holders receive the adapter's listener; the footer holder
                // gets none.
                baseViewHolder.listener = listener
            }

            2 -> {
                baseViewHolder = GridTemplateViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_item_app_template_grid, parent, false), viewType = viewType
                )
                baseViewHolder.listener = listener
            }

            else -> {
                // Any viewType other than 1 or 2, including the footer's 3, creates a
                // LoadingViewHolder, inflated with the adapter's context rather than the parent's.
                baseViewHolder = LoadingViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.loading_view_holder, parent, false), viewType = viewType
                )
            }

        }
        return baseViewHolder
    }
}
