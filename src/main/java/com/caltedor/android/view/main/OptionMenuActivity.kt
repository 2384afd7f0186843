/*
 * Shows a vertical list of menu entries and opens a search screen for the entry the user picks.
 * onCreate builds a MenuViewModel from the injected factory, observes its searchMenuItems through
 * ObserverDispatcher and asks the model to load the menu list. MenuAdapter binds SearchMenuItem
 * rows. Grouped rows show up to three stacked icons and, when selected, a nested SubMenuAdapter
 * list, while plain rows show a single icon. Row clicks go through RowClickListener with this
 * activity as the ItemClickListener, and onItemClick turns a DynamicMenuItem into a SearchActivity
 * launch that carries its schema, query and layout settings as extras.
 */
package com.caltedor.android.view.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.RowClickListener
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.SearchMenuItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.search.SearchActivity
import app.ui.controls.ClickDispatcher
import app.customview.ModelRequests
import app.form.FieldUtils
import avatar.AvatarDrawable
import com.bumptech.glide.request.RequestOptions as GlideRequestBuilder
import javax.inject.Inject
import app.base.ItemClickListener
import app.base.ObserverDispatcher
import app.main.menu.SubMenuAdapter
import app.session.AppDataCache
import app.tabs.MenuViewModel
import api.requests.ViewUtils
import app.workflow.FormulaUtils
import app.workflow.ImageUtils

class OptionMenuActivity : ThemeActivity() , ItemClickListener{
    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_VIEW

    /**
     * This must be injected before onCreate runs, because reading this lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vieModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MenuViewModel

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_option_menu)

        //Init recyclerView
        findViewById<RecyclerView>(R.id.options).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        //ViewModel
        viewModel = ViewModelProvider(this, vieModelFactory).get(MenuViewModel::class.java)
        viewModel.searchMenuItems.observe(this, ObserverDispatcher(this))

        // Starts loading the menu list; the results reach the screen only through the observer
        // registered above.
        viewModel.loadMenuGridList()

        findViewById<ImageView>(R.id.navBack).setOnClickListener(ClickDispatcher(this))
    }

    override fun onItemClick(
        view: View, posise: Int, pos: Int, viewType: Int, item: Any?, id: Int
    ) {
        // Only view type 1 is handled, so clicks with any other view type, or with position -1, do
        // nothing.
        when (viewType) {
            1 -> if (posise != -1) {
                // The cast and typeId!! both throw if the item is not a DynamicMenuItem or has no
                // type id, so a click with view type 1 must carry such an item.
                val menuItem = item as DynamicMenuItem
                val schemaId = menuItem.typeId!!
                val tableType = menuItem.type
                val queryFilter = menuItem.filterQuery
                val querySort = menuItem.sortQuery
                val menuLayout = menuItem.menuViewTLayout
                // Without a current client or app, the extras carry 0L and an empty string instead
                // of failing.
                val clientId =
                    AppDataCache.currentClient?.id ?: 0L
                val appId = AppDataCache.currentApp?.id ?: ""

                val identification = AppDataCache.AppIdentification(
                    AppDataCache.currentClient?.id ?: 0L, AppDataCache.currentApp
                        ?.id ?: "")
                // The same client/app pair as the extras above selects the per-schema preference
                // that becomes isSelsaRio.
                val isSelsaRio = FieldUtils.isPreferenceEnabled(identification, menuItem.typeId!!)

                val titleName = menuItem.title

                // Extras are keyed by plain strings, so renaming a key here changes what the
                // receiving screen gets. Purpose is fixed to ToView for every launch from this
                // screen.
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("SchemaType", tableType)
                intent.putExtra("SchemaTypeId", schemaId)
                intent.putExtra("ClientId", clientId)
                intent.putExtra("AppId", appId)
                intent.putExtra("FilterQuery", queryFilter)
                intent.putExtra("SortQuery", querySort)
                intent.putExtra("isSelsaRio", isSelsaRio)
                intent.putExtra("Purpose", "ToView")
                intent.putExtra("ListViewType", menuLayout)
                intent.putExtra("Title", titleName)
                startActivity(intent)
            }
        }
    }

    /**
     * Binds a flat list of SearchMenuItem rows, held as given, using a single view type.
     */
    inner class MenuAdapter(val items: List<SearchMenuItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val DEFAULT_VALUE = 0

            /**
             * Both lists are reused across binds of this holder and are cleared at the start of
             * each grouped bind, so they hold only the current row's sub-item icons.
             */
            var iconUrls = ArrayList<String>()
            var icons = ArrayList<AvatarDrawable>()

            val icon = itemView.findViewById<ImageView>(R.id.imageView1)
            val title = itemView.findViewById<TextView>(R.id.textViewName)
            var subList = itemView.findViewById<RecyclerView>(R.id.subList)
            var btnNext = itemView.findViewById<ImageView>(R.id.btnNext)

            //combine
            var combineLayout = itemView.findViewById<LinearLayout>(R.id.combineLayout)
            var imageView2 = itemView.findViewById<ImageView>(R.id.imageView2)
            var imageView3 = itemView.findViewById<ImageView>(R.id.imageView3)
            var imageView4 = itemView.findViewById<ImageView>(R.id.imageView4)

            init {
                // The whole row is the click target, and the listener receives the adapter, this
                // holder and the activity.
                itemView.setOnClickListener(RowClickListener(this@MenuAdapter, this, this@OptionMenuActivity))
            }
        }

        //ListItem Adapter
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as MenuViewHolder
            val item: SearchMenuItem = items[position]

            // A grouped row turns the arrow to -90 degrees when expanded and 90 when collapsed,
            // and swaps the single icon for the three-slot combined layout. INVISIBLE keeps the
            // single icon's space in the row.
            if (item.isGrouped) {
                if (item.selected) viewHolder.btnNext.rotation = -90f
                else viewHolder.btnNext.rotation = 90f
                viewHolder.combineLayout.visibility = View.VISIBLE
                viewHolder.icon.visibility = View.INVISIBLE

                //init
                viewHolder.iconUrls.clear()
                viewHolder.icons.clear()

                // Sub-items without an icon URL get a generated initials avatar in the primary
                // color on a transparent background, while the rest keep their URL, so the two
                // lists split the sub-items and keep their order.
                for (i in item.menuList) {
                    if(i.iconURL.isNullOrEmpty()) {
                        viewHolder.icons.add(
                            ImageUtils.makeInitialsAvatar(
                                this@OptionMenuActivity,
                                i.title,
                                FormulaUtils.getColorPrimary(this@OptionMenuActivity),
                                ContextCompat.getColor(this@OptionMenuActivity, R.color.transparent),
                                2
                            )
                        )
                    }else{
                        viewHolder.iconUrls.add(i.iconURL!!)
                    }
                }

                // The three slots take URL icons first and then avatars in order. For example,
                // three sub-items with one URL give imageView2 the URL, imageView3 avatar 0 and
                // imageView4 avatar 1. With only two sub-items, imageView4 is hidden.
                when(viewHolder.iconUrls.size){
                    0->{
                        viewHolder.imageView2.setImageDrawable(viewHolder.icons[0])
                        viewHolder.imageView3.setImageDrawable(viewHolder.icons[1])
                        if(item.menuList.size > 2) viewHolder.imageView4.setImageDrawable(viewHolder.icons[2])
                        else viewHolder.imageView4.visibility = View.GONE
                    }
                    1->{
                        Glide.with(viewHolder.imageView2).load(viewHolder.iconUrls[0])
                            .apply(GlideRequestBuilder()).into(viewHolder.imageView2)
                        viewHolder.imageView3.setImageDrawable(viewHolder.icons[0])
                        if(item.menuList.size > 2) viewHolder.imageView4.setImageDrawable(viewHolder.icons[1])
                        else viewHolder.imageView4.visibility = View.GONE
                    }
                    2->{
                        Glide.with(viewHolder.imageView2).load(viewHolder.iconUrls[0])
                            .apply(GlideRequestBuilder()).into(viewHolder.imageView2)
                        Glide.with(viewHolder.imageView3).load(viewHolder.iconUrls[1])
                            .apply(GlideRequestBuilder()).into(viewHolder.imageView3)
                        if(item.menuList.size > 2) viewHolder.imageView4.setImageDrawable(viewHolder.icons[0])
                        else viewHolder.imageView4.visibility = View.GONE
                    }
                    else->{
                        // Three or more URLs fill every slot from the first three URLs, so any
                        // further sub-items do not appear in the stack.
                        Glide.with(viewHolder.imageView2).load(viewHolder.iconUrls[0])
                            .apply(GlideRequestBuilder()).into(viewHolder.imageView2)
                        Glide.with(viewHolder.imageView3).load(viewHolder.iconUrls[1])
                            .apply(GlideRequestBuilder()).into(viewHolder.imageView3)
                        Glide.with(viewHolder.imageView4).load(viewHolder.iconUrls[2])
                            .apply(GlideRequestBuilder()).into(viewHolder.imageView4)
                    }
                }
            } else {

                // A plain row resets the arrow to 0 degrees and uses the single icon view, passing
                // the initials avatar to the request built by ModelRequests while item.icon loads.
                viewHolder.btnNext.rotation = 0f

                //Set default data
                val avatar = ImageUtils.makeInitialsAvatar(
                    this@OptionMenuActivity, item.title,
                    FormulaUtils.getColorPrimary(this@OptionMenuActivity),
                    ContextCompat.getColor(this@OptionMenuActivity, R.color.transparent), 2)
                viewHolder.combineLayout.visibility = View.GONE
                viewHolder.icon.visibility = View.VISIBLE

                Glide.with(viewHolder.icon).load(item.icon).apply(ModelRequests.buildModelRequest(avatar).i(avatar)).into(viewHolder.icon)
            }
            viewHolder.title.text = item.title

            // An expanded group gets a new layout manager and a new SubMenuAdapter on every bind,
            // and every other row hides the nested list.
            if (item.selected && item.isGrouped) {
                ViewUtils.show(viewHolder.subList)
                viewHolder.subList.layoutManager = LinearLayoutManager(this@OptionMenuActivity)
                viewHolder.subList.adapter = SubMenuAdapter(this@OptionMenuActivity, item.menuList)
            } else viewHolder.subList.visibility = View.GONE

        }

        /**
         * Every row uses item_group_view_menu and MenuViewHolder, which the cast in
         * onBindViewHolder relies on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(this@OptionMenuActivity).inflate(R.layout.item_group_view_menu, parent, false)
            return MenuViewHolder(itemView)
        }

    }
}
