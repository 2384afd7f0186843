/*
 * Lists saved URL settings and handles selecting or deleting them inside UrlSettingsActivity. It
 * shares the activity-scoped UrlSettingsViewModel and observes its urlSettingsList through a
 * FilePropertyObserver. The adapter reports row actions back here through onItemClick, which acts
 * on action id 25 to select an entry and 26 to delete one; other ids do nothing. The floating add
 * button goes to a ClickDispatcher.
 */
package urlsettings

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.UrlSettings
import com.caltedor.android.view.urlSettings.UrlSettingsActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.controls.ClickDispatcher
import app.decoration.SpacingItemDecoration
import app.fielddesc.dialog.DismissDialogClickListener
import fileproperty.FilePropertyObserver
import app.formview.DialogClickListener
import kotlinx.coroutines.launch
import app.urlsettings.viewmodel.UrlSettingsViewModel
import app.urlsettings.viewmodel.itemSelected
import javax.inject.Inject
import app.workflow.DismissClickListener

class UrlSettingsListFragment : BaseFragment(), ItemClickListener {

    lateinit var adapter: UrlSettingsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: UrlSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so the same adapter and its current list are reused when the
        // fragment's view is recreated.
        adapter = UrlSettingsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_url_settings_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Must be hosted by UrlSettingsActivity or this cast throws; it rewrites the shared title
        // view each time the list returns to the front.
        val activity = lifecycleActivity as UrlSettingsActivity
        activity.findViewById<AppCompatTextView>(R.id.titleTv).text =
            getString(R.string.url_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(lifecycleActivity as FragmentActivity, viewModelFactory)
            .get(UrlSettingsViewModel::class.java)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.VERTICAL, false
        )
        recyclerView.addItemDecoration(SpacingItemDecoration(8, 8))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Tied to viewLifecycleOwner so the observer is removed along with the view.
        viewModel.urlSettingsList.observe(
            viewLifecycleOwner,
            FilePropertyObserver(this)
        )
        requireView().findViewById<FloatingActionButton>(R.id.addSettings)
            .setOnClickListener(ClickDispatcher(this))
    }

    override fun onItemClick(
        view: View,
        firstListId: Int, index: Int, actionId: Int,
        item: Any?,
        extra: Int
    ) {
        // A negative first list id ends the call without any action.
        if (firstListId < 0) return
        when (actionId) {
            25 -> {
                // The local copy means the coroutine keeps the view model held at click time. A
                // cast failure on item happens before anything is launched.
                val settingsViewModel = viewModel
                val settings = item as UrlSettings
                settingsViewModel.scope.launch {
                    settingsViewModel.itemSelected(settings)
                }
            }
            // 26 Delete item
            26 -> {
                // A null or single-entry list blocks deletion silently: size 1 gives 1 <= 1 and
                // returns, so the last entry can never be removed.
                if ((viewModel.urlSettingsList.value?.size ?: 0) <= 1) return
                val settings = item as UrlSettings
                // The default entry only gets an information dialog with a single OK button;
                // nothing is deleted.
                if (settings.isDefault) {
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_confirm)
                        .setIcon(R.drawable.ic_delete_outline)
                        .setMessage(getString(R.string.can_not_be_deleted_default_settings))
                        .setPositiveButton(R.string.ok, DismissDialogClickListener.dismissWithUpdate)
                        .show()
                } else {
                    // Asks for confirmation; the Yes handler receives this fragment and the chosen
                    // settings, and this method itself never changes the list.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_confirm)
                        .setIcon(R.drawable.ic_delete_outline)
                        .setMessage(getString(R.string.dialog_delete_confirm))
                        .setPositiveButton(
                            R.string.yes,
                            DialogClickListener(this, settings)
                        )
                        .setNegativeButton(R.string.str_no, DismissClickListener.DISMISS_FOURTH)
                        .show()
                }
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
