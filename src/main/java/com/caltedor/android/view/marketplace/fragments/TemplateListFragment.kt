/*
 * Shows marketplace app templates in a grid that supports search, with the data held by an
 * activity-scoped view model whose allTemplates LiveData is observed once the view exists. A
 * search term filters the templates already loaded into that LiveData on the device and pages the
 * matches through a PagedList. An empty term asks the view model to fetch all templates again. A
 * local broadcast named "AppTemplateInstalled" also triggers that fetch. The grid uses two columns
 * in landscape and one in portrait, and it is rebuilt when the configuration changes.
 */
package com.caltedor.android.view.marketplace.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager
import com.caltedor.android.view.marketplace.TemplateDetailsActivity
import app.input.SearchEditorActionListener
import app.workflow.AppExecutors
import app.workflow.KeyboardUtils
import app.workflow.Logger
import app.base.BaseFragment
import app.base.ItemClickListener
import app.paging.ListPagination
import app.template.adapter.AppTemplateAdapter
import marketplace.viewmodel.AppMarketPlaceViewModel
import template.TemplateClickListener
import template.TemplateDataObserver
import kotlinx.android.synthetic.main.fragment_template_list.*
import java.util.ArrayList

/**
 * Implements ItemClickListener so that taps from AppTemplateAdapter are routed to onItemClick
 * below.
 */
class TemplateListFragment : BaseFragment(), ItemClickListener {

    /**
     * Must be assigned before onCreate runs, because onCreate builds the view model with it and
     * this file never sets it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AppMarketPlaceViewModel
    /**
     * Read from the "UserID" argument; later uses apply !!, so a missing argument throws when a
     * fetch starts or a template is opened.
     */
    var userId : String? = null
    var clientId: Long = 0
    var appCreatePrivilege: Boolean = false

    lateinit var adapter: AppTemplateAdapter
    lateinit var layoutManager: GridLayoutManager
    /**
     * Set to 2 in landscape and 1 otherwise by setupGridLayout, then copied to
     * adapter.listViewType on configuration changes.
     */
    var spanCount = 1

    companion object {
        const val INITIAL_OFFSET = 0
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the fragment,
     * not just its view.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.fetchAllTemplates(userId!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_template_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("AppTemplateInstalled"))
        userId = requireArguments().getString("UserID")
        clientId = requireArguments().getLong("ClientId", 0)
        appCreatePrivilege = requireArguments().getBoolean("AppCreatePrivilege", false)
        // Scoping to requireActivity() gives every fragment of the same activity this one view
        // model instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AppMarketPlaceViewModel::class.java]
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        templateList.setHasFixedSize(true)
        adapter = AppTemplateAdapter(requireContext(), this@TemplateListFragment)
        templateList.adapter = adapter
        setupGridLayout()

        searchBox.visibility = View.VISIBLE
        btnCancel.setOnClickListener(TemplateClickListener(this@TemplateListFragment,0))
        searchEdt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Shows the cancel button only while the box has text; the checks skip setting a
            // visibility that is already in place.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    if (btnCancel.visibility != View.GONE) btnCancel.visibility =
                        View.GONE
                } else {
                    if (btnCancel.visibility != View.VISIBLE) btnCancel.visibility =
                        View.VISIBLE
                }
            }
        })
        // Add a reload Button listener
        btnReload.setOnClickListener(TemplateClickListener(this@TemplateListFragment,1))

        searchEdt.setOnEditorActionListener(SearchEditorActionListener(this@TemplateListFragment))
        navFilter.setOnClickListener(TemplateClickListener(this@TemplateListFragment,2))
        // Registered against viewLifecycleOwner, so the observer is removed when the view is
        // destroyed, even though the fragment may live on.
        viewModel.allTemplates.observe(viewLifecycleOwner, TemplateDataObserver(this@TemplateListFragment, 0))
        // A null filter takes the fetch branch of applySearchFilter, so opening the screen always
        // starts a network load.
        applySearchFilter(null)
    }

    /**
     * Clears the adapter and its loading flags, then either shows matches found in memory or asks
     * the view model to fetch again.
     */
    fun applySearchFilter(filter: String?) {
        KeyboardUtils.hideKeyboard(requireContext(), searchEdt)
        adapter.isLoading = false
        adapter.finished = false
        adapter.notifyDataSetChanged()
        adapter.submitList(null)

        templateList.visibility = View.VISIBLE
        noAppTemplateLayout.visibility = View.GONE

        adapter.startLoading()
        if (!filter.isNullOrEmpty()) {
            var foundApps: ArrayList<AppTemplate>? = null
            // Only data already loaded is searched; if nothing has loaded yet, foundApps stays
            // null and the empty message is shown.
            val list = viewModel.allTemplates.value?.response?.value
            if (list != null) {
                foundApps = ArrayList<AppTemplate>()
                for (app: AppTemplate in list) {
                    // Matching ignores case, so the filter "cal" matches the title "Calendar"; a
                    // null title never matches.
                    if (app.templateTitle?.contains(filter, true) == true) foundApps.add(app)
                }
            }
            if (!foundApps.isNullOrEmpty()) {
                adapter.stopLoading()
                val posData = ListPagination<AppTemplate>()
                Logger.debug("++PageData++", "List: " + foundApps.size)
                // The arguments are page size 20, prefetch distance 10, no placeholders and an
                // initial load of 20, so 45 matches load 20 at first and more as scrolling gets
                // within 10 of the end.
                val config =
                    Config(20, 10, false, 20)
                val builder = PagedList.Builder(
                    ListPagination.ListPositionalSource(
                        ListPagination.ListSlicer(foundApps)
                    ), config
                )
                builder.setNotifyExecutor(AppExecutors.serialExecutor)
                builder.setFetchExecutor(AppExecutors.networkExecutor)
                adapter.submitList(builder.build())
                adapter.finishLoading()
            } else {
                showEmptyMessage(getString(R.string.no_template_found))
            }
        } else {
            viewModel.fetchAllTemplates(userId!!)
        }
    }

    /**
     * Must run after adapter is assigned, since it reads adapter.getItemCount().
     */
    fun setupGridLayout(){
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 2
        } else {
            spanCount = 1
        }
        // A single item keeps one column even in landscape
        val span = if (spanCount == 2 && adapter.getItemCount() == 1) 1 else spanCount
        layoutManager =
            WrapContentGridLayoutManager(this.lifecycleActivity, span)
        templateList.layoutManager = layoutManager
        // The lookup captures span from this call, so it must be rebuilt whenever span changes.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type 3 take the whole row.
                return if (adapter.getItemViewType(position) == 3) {
                    span
                } else {
                    // Widens only position itemCount-2 when (itemCount-1) % span is 1: with span 2
                    // and 6 items, 5 % 2 is 1, so position 4 fills the row; with span 1, x % 1 is
                    // 0 and every item stays at 1.
                    if (adapter.getItemCount() - 1 == position + 1 && ((adapter.getItemCount() - 1) % layoutManager.getSpanCount() == 1)) span else 1
                }
            }
        }
    }

    /**
     * Hides the list instead of clearing it; applySearchFilter makes the list visible again.
     */
    fun showEmptyMessage(message: String){
        templateList.visibility = View.GONE
        noAppTemplateLayout.visibility = View.VISIBLE
        errorMessageTv.text = message
    }

    /**
     * Recomputes the columns for the new orientation and passes spanCount to the adapter as
     * listViewType.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupGridLayout()
        adapter.listViewType = spanCount
    }

    /**
     * Only type 39 is handled; other types do nothing. It opens template details and passes the
     * user, client, privilege and template fields as extras.
     */
    override fun onItemClick(view: View, viewPosition: Int, adapterPosition: Int, type: Int, item: Any?, pos: Int) {
        when(type){
            39 -> {
                val template = item as AppTemplate
                requireContext().startActivity(
                    Intent(requireContext(), TemplateDetailsActivity::class.java).apply {
                        putExtra("UserId", userId!!)
                        putExtra("ClientId", clientId)
                        putExtra("AppCreatePrivilege", appCreatePrivilege)
                        // A null templateId throws here, while null text fields are sent as empty
                        // strings.
                        putExtra("AppTemplateId", template.templateId!!)
                        putExtra("AppTemplateTitle", template.templateTitle ?: "")
                        putExtra("AppTemplateSubTitle", template.templateSubTitle ?: "")
                        putExtra("AppTemplateSeller", template.sellerName ?: "")
                        putExtra("AppTemplateBanner", template.templateBannerUrl ?: "")
                        putExtra("AppTemplateIcon", template.templateIconUrl ?: "")
                        putExtra("AppTemplateRating", template.rating)
                        putExtra("AppTemplatePricing", template.pricing)

                    }
                )
            }
        }
    }
}
