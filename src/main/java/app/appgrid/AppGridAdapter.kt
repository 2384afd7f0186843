/*
 * Binds a list of apps into a RecyclerView grid, or a single empty-state row once loading has
 * ended with no apps. Each app row shows a logo, which falls back to an initials avatar when the
 * URL is blank or fails to load. It also shows the app's name, a selection mark and a badge
 * counting the listener's notifications for that app. The empty row has two forms chosen by
 * hasSearched, and both vary with the current client's app-create privilege. setApps is the call
 * that ends the loading state, and loading, selectionMode and hasSearched are read at bind time,
 * so changes to them show only after a rebind.
 */
package app.appgrid

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.clients.ItemClickListener
import app.form.FieldUtils
import app.session.AppDataCache
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.App
import com.caltedor.android.model.ThemeCollection

class AppGridAdapter(
    val context: Context,  val siteName: String?, val listener: AppGridListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val appItems = ArrayList<App>()
    /**
     * Starts true, so an empty list gives zero rows rather than the empty-state row until setApps
     * first runs.
     */
    var loading = true
    var selectionMode = false
    /**
     * Chooses between the two empty-state forms: an invitation to add apps before a search, and a
     * no-match message after one.
     */
    var hasSearched = false

    /**
     * With no apps, every position is the empty type; getItemCount then allows at most position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (appItems.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_APP
        }
    }

    // Once loading has finished without apps, a single empty-state row is shown.
    override fun getItemCount(): Int {
        return if (appItems.isEmpty() && !loading) {
            1
        } else {
            appItems.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_APP gets the empty-state layout.
        return if (viewType == VIEW_TYPE_APP) {
            AppViewHolder(inflater.inflate(R.layout.item_app_grid_new, parent, false))
        } else {
            EmptyViewHolder(inflater.inflate(R.layout.empty_view_holder, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppViewHolder) {
            val app = appItems[position]
            val selectionMode = selectionMode
            // Set on every bind because holders are recycled, while the click listener built in
            // the holder's init block stays the same.
            holder.app = app

            // A blank logo URL skips Glide and shows the initials avatar at once; the same avatar
            // is also Glide's error image below.
            if (AppUtils.isBlank(app.logoUrl)) {
                holder.logoView.setImageDrawable(
                    ImageUtils.makeInitialsAvatar(
                        context, app.name,
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        ContextCompat.getColor(context, R.color.transparent),
                        2
                    )
                )
            } else {
                Glide.with(holder.logoView.context)
                    .load(Uri.parse(app.logoUrl))
                    .apply(FieldUtils.defaultRequestOptions().error(
                        ImageUtils.makeInitialsAvatar(
                            context, app.name,
                            ContextCompat.getColor(context, R.color.colorPrimary),
                            ContextCompat.getColor(context, R.color.transparent),
                            2
                        ))
                    )
                    .into(holder.logoView)
            }

            // The badge counts notifications whose appId matches this app, and a null or empty
            // list leaves it at 0. For example, three notifications with two for this app give 2.
            var badgeCount = 0

            val notifications = listener.getNotifications()
            if (!notifications.isNullOrEmpty()) {
                badgeCount = notifications.count { it.appId == app.id }
            }

            if (badgeCount > 0) {
                val animDuration = 270L
                // Passing true makes every child animation share the set's accelerate-decelerate
                // interpolator.
                val set = AnimationSet(true).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    startOffset = 0

                    val fadeInAnimation = AlphaAnimation(0.5f, 1f).apply {
                        duration = animDuration + 90L
                    }

                    // The fade runs from 0.5 to 1 alpha over 360 ms, and scaleUp grows from 75% to
                    // 102.5% over 270 ms. scaleDown starts at 270 ms and takes 90 ms to return to
                    // 100%, so all three animations end together at 360 ms.
                    val scaleUp = ScaleAnimation(
                        0.75f, 1.025f, 0.75f, 1.025f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = animDuration
                    }

                    val scaleDown = ScaleAnimation(
                        1.025f, 1f, 1.025f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = animDuration / 3
                        startOffset = animDuration
                    }

                    addAnimation(fadeInAnimation)
                    addAnimation(scaleUp)
                    addAnimation(scaleDown)
                }

                holder.notificationView.startAnimation(set)
                holder.notificationView.visibility = View.VISIBLE
            } else {
                // Rows are recycled, so the badge must be hidden explicitly here when the count is
                // zero.
                holder.notificationView.visibility = View.GONE
            }

            // The text is set even for a count of 0, when the view is hidden.
            holder.notificationView.text = badgeCount.toString()
            holder.nameView.text = if (AppUtils.isBlank(app.name)) "" else app.name

            holder.selectedView.setVisibility(if (app.isSelected) View.VISIBLE else View.GONE)

            // Outside selection mode, the long-click listener is cleared so that a recycled row
            // does not keep one from an earlier binding.
            if (selectionMode) {
                holder.itemView.setOnLongClickListener(MarketplaceLongClickListener(this, holder))

            } else {
                holder.itemView.setOnLongClickListener(null)
            }
        } else if (holder is EmptyViewHolder) {
            val emptyHolder = holder
            val hasSearched = hasSearched
            emptyHolder.emptyContainer.visibility = View.VISIBLE
            emptyHolder.loaderView.visibility = View.GONE
            // The row itself takes no clicks; only the link and the buttons set below respond.
            emptyHolder.itemView.setOnClickListener(null)
            if (!hasSearched) {
                emptyHolder.siteLinkView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                emptyHolder.siteLinkView.text = siteName ?: context.getString(R.string.str_site_name)
                // Action index 0 is the site link and 1 the market button; MarketplaceClickListener
                // tells them apart by this index.
                emptyHolder.siteLinkView.setOnClickListener(MarketplaceClickListener(this, 0))
                emptyHolder.refreshButton.setOnClickListener(ItemClickListener(emptyHolder, this))
                // A missing client or a null privilege counts as not privileged, because the check
                // compares against true.
                val isAdmin = AppDataCache.currentClient?.hasAppCreatePrivilege == true
                emptyHolder.marketButton.visibility = if (isAdmin) View.VISIBLE else View.GONE
                emptyHolder.marketButton.setOnClickListener(MarketplaceClickListener(this, 1))
                emptyHolder.noAppsImage.visibility = View.VISIBLE
                emptyHolder.messageView.text = if (AppDataCache.currentClient?.hasAppCreatePrivilege == true) {
                    context.getString(R.string.no_apps_found_admin_user)
                } else {
                    context.getString(R.string.no_apps_found_standard_user)
                }
                // Returns early so that the after-search settings below do not override this form.
                return
            }
            emptyHolder.noAppsImage.visibility = View.GONE
            emptyHolder.messageView.text = context.getString(R.string.no_apps_found)
            emptyHolder.noAppsAnimation.setAnimation(R.raw.no_data)
            emptyHolder.siteLinkView.visibility = View.GONE
            // After a search, refresh is offered only to clients without the app-create privilege.
            emptyHolder.refreshButton.visibility = if (AppDataCache.currentClient?.hasAppCreatePrivilege == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            emptyHolder.marketButton.visibility = View.GONE
            emptyHolder.browserHintView.visibility = View.GONE
        }
    }

    /**
     * Copies the elements into appItems, so later changes to the passed list do not reach the
     * adapter, and redraws every row. If the list is empty, the empty-state row now appears.
     */
    fun setApps(list: ArrayList<App>) {
        loading = false
        appItems.clear()
        appItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Holds one app tile's views. Its click listener is attached once here, while app is
     * reassigned on each bind; reading app before the first bind throws.
     */
    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView
        val notificationView: TextView
        val logoView: ImageView
        val selectedView: ImageView
        lateinit var app: App

        init {
            nameView = view.findViewById(R.id.textViewName)
            notificationView = view.findViewById(R.id.notificationView)
            logoView = view.findViewById(R.id.imageView2)
            selectedView = view.findViewById(R.id.ivSelected)
            view.setOnClickListener(ItemClickListener(this@AppGridAdapter, this))
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val refreshButton: LinearLayout
        val marketButton: LinearLayout
        val siteLinkView: AppCompatTextView
        @JvmField val emptyContainer: LinearLayout
        @JvmField val loaderView: LottieAnimationView
        val messageView: AppCompatTextView
        val browserHintView: AppCompatTextView
        val noAppsAnimation: LottieAnimationView
        val noAppsImage: AppCompatImageView

        init {
            refreshButton = view.findViewById(R.id.refresh)
            marketButton = view.findViewById(R.id.market)
            siteLinkView = view.findViewById(R.id.siteLink)
            emptyContainer = view.findViewById(R.id.emptyViewHolder)
            loaderView = view.findViewById(R.id.ivLoader)
            messageView = view.findViewById(R.id.messageTv)
            browserHintView = view.findViewById(R.id.onYourDesktopBrowserTv)
            noAppsAnimation = view.findViewById(R.id.ivNoApps)
            noAppsImage = view.findViewById(R.id.noAppsFound)
            ThemeCollection.applyTextViewStyleForInfoMessage(this@AppGridAdapter.context, messageView)
        }
    }

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_APP = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
}
