/*
 * Lists roles, users, title rows and a loading row in one RecyclerView, choosing a layout for each
 * entry by its UserGroupData subtype. getItemViewType maps each subtype to a number,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder dispatches on
 * the holder class to fill it. The showSelector and showCancel flags apply to every role and user
 * row: they toggle the tick selector and the cancel button. Role and user holders attach their
 * click listeners once, when created, for both the whole row and the cancel button.
 */
package app.adapters2

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.workflow.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.TikSelector
import com.caltedor.android.model.UserGroupData

class UserGroupAdapter(val userGroupDataList: ArrayList<UserGroupData>,
                       val showSelection: Boolean,
                       val showSelector: Boolean,
                       val showCancel: Boolean,
                       val listener: ItemClickListener) : RecyclerView.Adapter<IndexedViewHolder>() {

    /**
     * Only two of the four view-type numbers are named. Loading rows use 3 and title rows use 4 as
     * bare numbers in getItemViewType and onCreateViewHolder, and these two methods must stay in
     * step.
     */
    companion object {
        const val ROLE_VIEW_TYPE = 2
        const val USER_VIEW_TYPE = 1
    }

    override fun getItemCount(): Int = userGroupDataList.size

    /**
     * There is no else branch, so this when must cover every UserGroupData subtype. Adding a
     * subtype stops it compiling until that subtype is given a type number.
     */
    override fun getItemViewType(position: Int): Int = when (userGroupDataList[position]) {
        is UserGroupData.RoleData -> ROLE_VIEW_TYPE
        is UserGroupData.UserData -> USER_VIEW_TYPE
        is UserGroupData.LoadingData -> 3
        is UserGroupData.TitleData -> 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val userView = inflater.inflate(R.layout.user_view_layout, parent, false)
                UserViewHolder(userView, viewType)
            }
            2 -> {
                val roleView = inflater.inflate(R.layout.role_view_layout, parent, false)
                RoleViewHolder(roleView, viewType)
            }
            4 -> {
                val roleTitle = inflater.inflate(R.layout.title_view_layout, parent, false)
                TitleViewHolder(roleTitle, viewType)
            }
            else -> {
                val loaderView = inflater.inflate(R.layout.loader_view_layout, parent, false)
                LoaderViewHolder(loaderView, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        when (holder) {
            is RoleViewHolder -> {
                val data = userGroupDataList[position]
                // isSelected is read from the base type, so it is available before the RoleData
                // check. Visibility is set in both branches because rows are recycled.
                if (showSelector) {
                    holder.selector.visibility = View.VISIBLE
                    holder.selector.setSelectedView(data.isSelected)
                } else
                    holder.selector.visibility = View.GONE


                if (showCancel)
                    holder.cancelView.visibility = View.VISIBLE
                else
                    holder.cancelView.visibility = View.GONE
                // The smart cast gives access to name and roleType. getItemViewType sends only
                // RoleData entries to role holders.
                if (data is UserGroupData.RoleData) {
                    holder.roleNameView.text = data.name
                    holder.roleTypeView.text = data.roleType
                }
            }
            is UserViewHolder -> {
                val data = userGroupDataList[position]
                if (showSelector) {
                    holder.selector.visibility = View.VISIBLE
                    holder.selector.setSelectedView(data.isSelected)
                } else
                    holder.selector.visibility = View.GONE

                if (showCancel)
                    holder.cancelView.visibility = View.VISIBLE
                else
                    holder.cancelView.visibility = View.GONE
                if (data is UserGroupData.UserData) {
                    holder.nameView.text = data.name
                    holder.emailView.text = data.email
                    if (!data.pic.isNullOrEmpty()) {
                        // Loads the avatar with no disk cache, a 20000 ms timeout and corners
                        // rounded by AppUtils.dpToPx(context, 8f). person_ic shows while the image
                        // loads and on error, and the loaded image cross-fades in.
                        Glide.with(holder.avatarView).load(Uri.parse(data.pic))
                                .apply(
                                        RequestOptions()
                                                .placeholder(R.drawable.person_ic)
                                                .error(R.drawable.person_ic)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .timeout(20000)
                                                .transform(RoundedCorners(AppUtils.dpToPx(holder.itemView.context, 8f)))
                                ).transition(DrawableTransitionOptions.withCrossFade()).into(holder.avatarView)
                    } else
                        holder.avatarView.setImageDrawable(holder.getContext2().resources.getDrawable(R.drawable.person_ic, holder.getContext2().theme))
                }
            }
            is LoaderViewHolder -> Unit
            is TitleViewHolder -> {
                val data = userGroupDataList[position]
                if (data is UserGroupData.TitleData) {
                    holder.labelView.text = data.title
                }
            }
        }
    }

    inner class RoleViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType) {
        val roleNameView = itemView.findViewById<TextView>(R.id.roleText)
        val roleTypeView = itemView.findViewById<TextView>(R.id.roletype)
        val cancelView = itemView.findViewById<View>(R.id.ivCancel)
        val selector = itemView.findViewById<TikSelector>(R.id.tikSelector)

        init {
            // The two listeners take the holder and the adapter in opposite orders, so they go
            // through different RoleClickListener constructors. The row and its cancel button each
            // get their own listener.
            itemView.setOnClickListener(RoleClickListener(this, this@UserGroupAdapter, viewType))
            cancelView.setOnClickListener(RoleClickListener(this@UserGroupAdapter, this, viewType))
        }
    }

    inner class UserViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType) {
        val nameView = itemView.findViewById<TextView>(R.id.userText)
        val avatarView = itemView.findViewById<ImageView>(R.id.imageView)
        val emailView = itemView.findViewById<TextView>(R.id.emailTv)
        val cancelView = itemView.findViewById<View>(R.id.ivCancel)
        val selector = itemView.findViewById<TikSelector>(R.id.tikSelector)

        init {
            // Follows the role holder's pattern, with UserClickListener constructors chosen by
            // argument order.
            itemView.setOnClickListener(UserClickListener(this, this@UserGroupAdapter, viewType))
            cancelView.setOnClickListener(UserClickListener(this@UserGroupAdapter, this, viewType))
        }
    }

    inner class LoaderViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType)

    inner class TitleViewHolder(itemView: View, viewType: Int) : IndexedViewHolder(itemView, viewType) {
        val labelView = itemView.findViewById<TextView>(R.id.tvLabel)
    }
}
