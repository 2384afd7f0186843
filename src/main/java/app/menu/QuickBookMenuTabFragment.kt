/*
 * The fragment draws on two view models. QuickBookTabViewModel is scoped to the fragment and
 * primed in onCreate with the cached ids; it supplies the add-menu list. MainViewModel is shared
 * with the activity; it supplies the unread count and takes the logout event. onViewCreated wires
 * the two buttons to QuickBookClickListener and the two live values to MenuStateObserver, each
 * told apart by an index.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.callback.RowClickListener
import app.event.SingleEvent
import app.form.FieldUtils
import app.session.AppDataCache
import app.tabs.MainViewModel
import app.tabs.MenuItemListener
import app.tabs.QuickBookTabViewModel
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.view.telsaNia.TelsaNiaActivity

/**
 * Quick-book menu for large screens: the unread notification badge, the menu and search buttons,
 * and the row of forms a record can be added with.
 */
class QuickBookMenuTabFragment : BaseFragment(), MenuItemListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must be assigned before onCreate, since both ViewModelProvider lookups there read it;
     * reading the lateinit earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: QuickBookTabViewModel
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[QuickBookTabViewModel::class.java]
        // Taken from the activity's store, so this fragment and the activity hold the same
        // MainViewModel instance.
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]
        // Missing cache entries become 0 and empty ids, so setAppInfo never gets nulls.
        viewModel.setAppInfo(
            AppDataCache.currentClient?.id ?: 0L,
            AppDataCache.currentApp?.id ?: "",
            AppDataCache.currentUser?.id ?: ""
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_quickbook_menu_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index tells the shared listener which button it serves: 0 is the drawer, 1 is
        // search.
        view.findViewById<View>(R.id.btnNavDrawer).setOnClickListener(QuickBookClickListener(this, 0))
        view.findViewById<View>(R.id.btnSearch).setOnClickListener(QuickBookClickListener(this, 1))
        // Tied to viewLifecycleOwner, so recreating the view does not stack observers; index 0
        // follows the unread count and index 1 the add-menu list.
        mainViewModel.unreadCountLiveData.observe(viewLifecycleOwner, MenuStateObserver(this, 0))
        viewModel.addMenuList.observe(viewLifecycleOwner, MenuStateObserver(this, 1))
    }

    /** Cancelling asks the host to log out. */
    override fun onCancel() {
        mainViewModel.logoutEvent.value = SingleEvent(true)
    }

    /** Opens the add screen of the picked form. */
    override fun onItemSelected(item: DynamicMenuItem) {
        // Items without a typeId open nothing.
        val typeId = item.typeId ?: return
        val clientId = AppDataCache.currentClient?.id ?: 0L
        val appId = AppDataCache.currentApp?.id ?: ""
        // shouldSave is false, and isAutoSyncCall comes from the preference stored for this
        // client, app and type id.
        TelsaNiaActivity.launch(
            this, clientId, appId, typeId, null, shouldSave = false,
            isAutoSyncCall = FieldUtils.isPreferenceEnabled(AppDataCache.AppIdentification(clientId, appId), typeId)
        )
    }

    /** The forms to add a record with, as icons with their titles. */
    inner class MenuAdapter(val addMenuList: ArrayList<DynamicMenuItem>) :
        RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

        inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iconView: ImageView = itemView.findViewById(R.id.imageView)
            val titleView: TextView = itemView.findViewById(R.id.textView)

            init {
                // Set once when the holder is made, not on bind, so a recycled holder gets no
                // extra listener.
                itemView.setOnClickListener(RowClickListener(this@QuickBookMenuTabFragment, this@MenuAdapter, this))
            }
        }

        override fun getItemCount() = addMenuList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuViewHolder(
            LayoutInflater.from(requireContext()).inflate(R.layout.item_dashboard_add_menu, parent, false)
        )

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = addMenuList[position]
            // The initials avatar is built from the title in the primary colour on a transparent
            // background, and serves as the icon's placeholder.
            val initials = ImageUtils.makeInitialsAvatar(
                requireContext(), item.title, AppUtils.getColorPrimary(requireContext()),
                ContextCompat.getColor(requireContext(), R.color.transparent), 2
            )
            // into(holder.iconView) replaces any earlier request on that view, so a recycled row
            // does not show a previous item's icon.
            Glide.with(holder.iconView).load(item.iconURL)
                .apply(app.customview.ModelRequests.placeholderOf(initials).i(initials))
                .into(holder.iconView)
            holder.titleView.text = item.title
        }
    }
}
