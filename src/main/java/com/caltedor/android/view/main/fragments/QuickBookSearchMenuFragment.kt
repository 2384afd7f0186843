/*
 * Shows the quick-book search menu of one app to one user, as a shortcut grid or as a full menu
 * list. newInstance packs the user id and app identification into the arguments, and onCreate
 * passes them to the view model; onViewCreated then attaches both adapters, wires the two segments
 * to selectedMenu, registers the observers and starts loading the menu. Taps from either adapter
 * come back to onItemClick, which resolves the entry and hands it to openMenu to start the search
 * list or the add screen. viewModelFactory must be assigned before onCreate runs.
 */
package com.caltedor.android.view.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ItemClickListener
import app.form.FieldUtils
import app.main.SubMenuItem
import app.main.menu.MenuAdapter
import app.main.menu.MenuGroupAdapter
import app.menu.QuickBookObserver
import app.menu.QuickBookSpanSizeLookup
import app.session.AppDataCache
import app.tabs.LoadSearchMenuCoroutine
import app.tabs.QuickBookTabViewModel
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.view.search.SearchActivity
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import kotlinx.coroutines.launch

/**
 * Search menu page of the quick-book menu: the shortcut menu (a grid of search menu entries) and
 * the full menu tree, switched by two segments.
 */
class QuickBookSearchMenuFragment : BaseFragment(), ItemClickListener {

    companion object {
        const val CLASS_INIT = 0
        /**
         * The shortcut grid lays its entries out in three columns.
         */
        private const val SPAN_COUNT = 3

        @JvmStatic
        fun newInstance(appIdentification: AppDataCache.AppIdentification, userID: String) =
            QuickBookSearchMenuFragment().apply {
                // These keys must match the ones onCreate reads back, or the lookups there come
                // back empty.
                arguments = Bundle().apply {
                    putString("User", userID)
                    putSerializable("AppIdentification", appIdentification)
                }
            }
    }

    /**
     * Nothing here assigns it, so it must be set before onCreate, or reading it throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: QuickBookTabViewModel
    /**
     * Both adapters are built in onCreate with this fragment as their click listener, and
     * onViewCreated attaches them to each newly made view.
     */
    lateinit var sortcutMenuAdapter: MenuAdapter
    lateinit var groupMenuAdapter: MenuGroupAdapter

    /** 1 shows the shortcut menu, 2 the full menu. */
    val selectedMenu = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[QuickBookTabViewModel::class.java]
        // A missing user id is passed on as an empty string.
        val userId = requireArguments().getString("User") ?: ""
        val appIdentification =
            requireArguments().getSerializable("AppIdentification") as AppDataCache.AppIdentification
        viewModel.setAppInfo(appIdentification.clientId, appIdentification.appId, userId)
        sortcutMenuAdapter = MenuAdapter(this)
        groupMenuAdapter = MenuGroupAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quick_book_search_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // The lookup receives the grid manager it serves, so the manager is built first.
        layoutManager.spanSizeLookup = QuickBookSpanSizeLookup(this, layoutManager)
        view.findViewById<RecyclerView>(R.id.searchList).run {
            this.layoutManager = layoutManager
            adapter = sortcutMenuAdapter
        }
        view.findViewById<RecyclerView>(R.id.allmenuList).run {
            this.layoutManager = LinearLayoutManager(requireContext())
            adapter = groupMenuAdapter
        }
        view.findViewById<FrameLayout>(R.id.shapeShortCut).setOnClickListener { selectShortCutMenu() }
        // The full-menu segment sets its code directly; the shortcut segment goes through
        // selectShortCutMenu, which other code can also call.
        view.findViewById<FrameLayout>(R.id.shapeAll).setOnClickListener { selectedMenu.value = 2 }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // for each new view.
        viewModel.isSearching.observe(viewLifecycleOwner, QuickBookObserver(this, 0))
        viewModel.searchMenuList.observe(viewLifecycleOwner, QuickBookObserver(this, 1))
        selectedMenu.observe(viewLifecycleOwner, QuickBookObserver(this, 2))

        // The menu is loaded again each time a view is created.
        viewModel.scope.launch { LoadSearchMenuCoroutine(viewModel).invoke() }
    }

    fun selectShortCutMenu() {
        selectedMenu.value = 1
    }

    /**
     * Code 1 opens the search list of the menu entry, code 2 the add screen of its type; a full
     * menu row hands over its [SubMenuItem].
     */
    override fun onItemClick(view: View, position: Int, subPosition: Int, type: Int, data: Any?, extra: Int) {
        // A position of -1 is RecyclerView.NO_POSITION, a row that is no longer bound, so the
        // click is dropped.
        if (position == -1) return
        // Click data of any other type is ignored.
        when (data) {
            is SubMenuItem -> data.item.run {
                // Here type is the click code, while this.type is the entry's own schema type.
                openMenu(type, typeId, filterQuery, sortQuery, this.type, menuViewTLayout, title)
            }
            is DynamicMenuItem -> data.run {
                openMenu(type, typeId, filterQuery, sortQuery, this.type, menuViewTLayout, title)
            }
        }
    }

    private fun openMenu(
        code: Int, typeId: String?, filterQuery: String?, sortQuery: String?,
        schemaType: Int, listViewType: Int, title: String?
    ) {
        // An entry without a type id opens nothing.
        if (typeId == null) return
        val identification = viewModel.appIdentification
        // The preference flag is worked out once and passed to whichever screen opens.
        val preferenceEnabled = FieldUtils.isPreferenceEnabled(identification, typeId)
        // Codes other than 1 and 2 do nothing.
        when (code) {
            1 -> SearchActivity.startViewActivity(
                requireContext(), typeId, filterQuery, sortQuery, schemaType,
                identification.clientId, identification.appId, preferenceEnabled, listViewType, title
            )
            // The add screen opens as MenuGridListFragment opens it.
            2 -> TelsaNiaActivity.launch(
                this, identification.clientId, identification.appId, typeId, null, false, preferenceEnabled
            )
        }
    }
}
