package settings.style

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
import kotlinx.coroutines.launch

/**
 * Shows the style choices for the current client and app and saves a new choice through
 * the view model's setStyleSelected.
 */
class StyleSelectionFragment : BaseFragment(), ItemClickListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: StyleSettingsViewModel

    private lateinit var mAdapter: StyleSelectionAdapter

    companion object {
        const val defaultValue = 0
    }

    var navigationListener: StringCallback? = null

    /**
     * The host activity gets the screen title only when it implements StringCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StringCallback) {
            navigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[StyleSettingsViewModel::class.java]
        // The adapter and view model share one list, so additions made later in onViewCreated
        // reach the adapter.
        mAdapter = StyleSelectionAdapter(this, viewModel.styleCombinationList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_style_selection, container, false)
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.accept(getString(R.string.style_settings))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.styleSelectionListView).apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        viewModel.lvStyleSelectionList.observe(viewLifecycleOwner, ObserverDispatcher(this))

        // Requires a current client and app in AppDataCache; if either is null, !! throws.
        viewModel.selectedStyle.value =
            AppDataCache.AppIdentification(
                AppDataCache.currentClient?.id!!,
                AppDataCache.currentApp?.id!!
            )

        // Style combinations are hardcoded
        viewModel.styleCombinationList.add(SchemaStyleCombination("Style1", 1, 1))
        viewModel.styleCombinationList.add(SchemaStyleCombination("Style2", 2, 2))
        viewModel.styleCombinationList.add(SchemaStyleCombination("Style3", 3, 3))
        viewModel.styleCombinationList.add(SchemaStyleCombination("Style4", 0, 4))
        viewModel.styleCombinationList.add(SchemaStyleCombination("Style5", 0, 5))
    }

    override fun onItemClick(view: View, position: Int, index: Int, extra: Int, data: Any?, tag: Int) {
        // A position of -1 means the row has no valid position, so the event is ignored.
        if (position == -1) {
            return
        } else {
            when (extra) {
                // 37 is the code StyleSpinnerListener sends when a style is chosen.
                37 -> {
                    val styleItem = data as StyleSelectionItem

                    viewModel.scope.launch {
                        viewModel.setStyleSelected(styleItem)
                    }
                }
            }
        }
    }
}
