/*
 * Shows a record's audit log as a paged list. newInstance stores the record, client, app and form
 * ids in the arguments. onViewCreated reads them, builds the adapter from that form's schema
 * fields, wires pull-to-refresh and the reload button, observes the view model's audit logs and
 * starts the first load. Errors replace the list with a message layout, and reloadLogs switches
 * back and loads again. viewModel is lateinit and is read in onViewCreated, so it must be assigned
 * before the view is created.
 */
package app.cloud.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.AuditLogAdapter
import app.base.BaseFragment
import app.details.viewmodel.AuditLogTabViewModel
import app.dispatch.CallbackDispatcher
import app.paging.ResponseMeta
import app.session.AppDataCache
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog

/**
 * Tab listing a record's audit log, paged, with pull-to-refresh and a reload button when loading
 * fails.
 */
class AuditLogTabFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The keys written here are the ones onViewCreated and refreshData read back; formId may
         * be null.
         */
        @JvmStatic
        fun newInstance(recordId: String, clientId: Long, appId: String, formId: String?): AuditLogTabFragment =
            AuditLogTabFragment().apply {
                arguments = Bundle().apply {
                    putString("RecordId", recordId)
                    putLong("ClientId", clientId)
                    putString("AppId", appId)
                    putString("SchemaTypeId", formId)
                }
            }
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AuditLogTabViewModel
    lateinit var adapter: AuditLogAdapter
    lateinit var layoutManager: RecyclerView.LayoutManager

    @JvmField var stateLiveData: LiveData<ResponseMeta>? = null
    @JvmField var activityLogs: LiveData<PagedList<ActivityLog>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audit_log_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The schema's fields name the changed values in each log row.
        val fields = AppDataCache.uiSchemaMap[AppDataCache.AppIdentification(args.getLong("ClientId"), args.getString("AppId") ?: "")]
            ?.get(args.getString("SchemaTypeId"))?.fields ?: ArrayList()
        // When no schema is cached for this client, app and form, the adapter gets an empty field
        // list.
        adapter = AuditLogAdapter(fields)
        layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // The swipe listener and the reload click are built around this fragment rather than
        // inline lambdas.
        view.findViewById<SwipeRefreshLayout>(R.id.sw).setOnRefreshListener(CallbackDispatcher(this))
        view.findViewById<LinearLayout>(R.id.btnReload).setOnClickListener(ClickDispatcher(this))
        // The observer is bound to the view's lifecycle, so it stops receiving when the view is
        // destroyed.
        viewModel.auditLogs.observe(viewLifecycleOwner, FeedObserver(this, 0))
        // The first load is started here, so every new view loads again from the start.
        refreshData()
    }

    /** Loads the log again from its first page. */
    fun refreshData() {
        val args = requireArguments()
        // The ids come from the arguments written by newInstance; a missing RecordId or AppId is
        // sent as empty text, and the last two values are always 0 and 20.
        viewModel.loadLogs(ParamGetAuditLog(args.getString("RecordId") ?: "", args.getLong("ClientId"), args.getString("AppId") ?: "", 0, 20))
    }

    /** Hides the error and loads the log again. */
    fun reloadLogs() {
        // Undoes showError's visibility changes before loading again.
        requireView().findViewById<View>(R.id.noDataLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.sw).visibility = View.VISIBLE
        refreshData()
    }

    /**
     * Stops the refresh spinner before hiding the list, then puts message in the no-data layout
     * and shows it.
     */
    fun showError(message: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw).apply {
            isRefreshing = false
            visibility = View.GONE
        }
        requireView().findViewById<AppCompatTextView>(R.id.errorMessageTv).text = message
        requireView().findViewById<View>(R.id.noDataLayout).visibility = View.VISIBLE
    }
}
