/*
 * Lists the current app's UI schemas as switches and forwards toggles to the view model. A row is
 * on when the cached user preferences hold a type-5 preference for that schema with the value
 * "true". The list is rebuilt from AppDataCache each time the view is created and then set on the
 * view model's LiveData, which the fragment observes. On every resume it sends a title string to
 * the host if the host implements StringCallback.
 */
package app.selsario

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.ObserverDispatcher
import app.base.StringCallback
import app.session.AppDataCache
import com.caltedor.android.R
import javax.inject.Inject

class SelsaRioSelectionFragment : BaseFragment(), ItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SelsaRioSelectionViewModel

    /**
     * Set in onAttach only when the host implements StringCallback, and cleared in onDetach so no
     * reference to a detached host is kept.
     */
    var listener: StringCallback? = null

    lateinit var mAdapter: SelsaRioAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StringCallback) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it survives view recreation; this fragment
        // receives its item clicks.
        mAdapter = SelsaRioAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_selsario_selection, container, false)

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Sent again on every resume, not only the first time.
        listener?.accept(getString(R.string.select_ready_mode))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, unlike the activity-scoped model in PhotoEditFragment, so each
        // fragment instance gets its own list.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelsaRioSelectionViewModel::class.java)
        val listView = requireView().findViewById<RecyclerView>(R.id.selsaRioListView)
        listView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = mAdapter
        viewModel.selsaRioItems.observe(viewLifecycleOwner, ObserverDispatcher(this))
        val uiSchemaListMap = AppDataCache.uiSchemaListMap
        // Keeps only schemas whose appId equals the current app's id; if the map has no entry, the
        // list is empty and no rows are shown.
        val uiSchemas = uiSchemaListMap[AppDataCache.currentAppIdentification]
            ?.filter { it.appId == AppDataCache.currentApp?.id } ?: emptyList()
        val selsaRioItems = arrayListOf<SelsaRioItem>()
        uiSchemas.forEach { uiSchema ->
            val userPreferencesMap = AppDataCache.userPreferencesMap
            val userPreferences = userPreferencesMap[AppDataCache.currentAppIdentification]
            // item type 5 is the ready-mode setting
            val filter = userPreferences?.filter {
                // The first type-5 preference for this schema decides the state, and only the
                // exact string "true" turns it on; a missing preference or "TRUE" leaves it off.
                it.itemId == uiSchema.id && it.preferenceItemType == 5
            }?.firstOrNull()
            selsaRioItems.add(
                SelsaRioItem(
                    uiSchema.id,
                    uiSchema.title ?: "",
                    filter != null && filter.itemValue == "true"
                )
            )
        }
        viewModel.selsaRioItems.value = selsaRioItems
    }

    override fun onItemClick(
        view: View,
        inViewIndex: Int,
        inDataIndex: Int,
        actionID: Int,
        data: Any?,
        extra: Int
    ) {
        // -1 means the row has no layout position, for example while it is being removed, so the
        // click is dropped.
        if (inViewIndex == -1) {
            return
        }
        when (actionID) {
            // ready-mode toggle sent by the adapter
            37 -> {

                // The adapter always sends a SelsaRioItem with action 37.
                val selsaRioItem = data as SelsaRioItem
                // The item is the same object held in the list, so the view model's change to
                // isSelected shows in the row when it is rebound.
                viewModel.selsaRioSelected(selsaRioItem)
            }
        }
    }

}
