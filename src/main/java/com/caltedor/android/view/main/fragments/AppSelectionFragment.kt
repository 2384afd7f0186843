/*
 * Shows the client's apps as a grid with a search box, pull-to-refresh, a lock overlay and a
 * status banner, all driven by an activity-scoped AppSelectionViewModel. The view model is
 * obtained in onCreate, before any view code runs, and its LiveData streams are observed against
 * the view lifecycle from onViewCreated onward. Search text is filtered against appList and
 * written into appListCache. A local broadcast receiver is registered with the view and
 * unregistered when it is destroyed, and re-evaluates the lock overlay from
 * AppDataCache.currentClient.
 */
package com.caltedor.android.view.main.fragments

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.CompositeAnimationView.OverlayMessage.ErrorMessage
import com.caltedor.android.custom.CompositeAnimationView.OverlayMessage.InfoMessage
import com.caltedor.android.model.App
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.exceptions.getLocalizedMessage

import app.workflow.FormulaUtils
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.base.isClientSubscriptionActive
import app.session.AppDataCache
import app.selection.AppSelectionViewModel
import app.selection.deleteAppClicked
import app.selection.loadClientDetails
import app.appgrid.AppGridAdapter
import app.appgrid.AppGridListener
import app.menu.AppSelectionClickListener
import app.menu.AppSelectionObserver
import app.menu.AppSpanSizeLookup
import app.event.ErrorResult
import app.event.SuccessResult
import app.dispatch.CallbackDispatcher
import app.ui.click.ActionCallback

import kotlinx.coroutines.launch

import javax.inject.Inject

class AppSelectionFragment : BaseFragment() {
    /**
     * Starts at 10 and is replaced in onCreate: 18 when the is_tablet resource is true, otherwise
     * 10.
     */
    var pageSize = 10

    /**
     * Reacts only to the "SubscriptionUpdated" action. updateLockedState calls requireView, so the
     * receiver must be unregistered before the view goes away; onDestroyView does that.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "SubscriptionUpdated") {
                updateLockedState()
            }
        }
    }

    /**
     * Uri.parse does no validation. When no installed activity can handle the ACTION_VIEW intent,
     * startActivity throws ActivityNotFoundException, and that is turned into a long toast instead
     * of a crash.
     */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                getString(R.string.no_app_found_to_view),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The screen is locked only when a current client exists and its subscription is inactive. A
     * null client leaves the overlay hidden. While visible, the overlay is made clickable so taps
     * are consumed there rather than reaching the grid beneath it.
     */
    fun updateLockedState() {
        val client = AppDataCache.currentClient
        val locked = client != null && !isClientSubscriptionActive(client)

        if (locked) {
            requireView().findViewById<ConstraintLayout>(R.id.lockedLayout).apply {
                visibility = View.VISIBLE
                isClickable = true
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.lockedLayout).apply {
                isClickable = false
                visibility = View.GONE
            }
        }
    }

    /**
     * The span count follows the current orientation, for example 4 columns in landscape and 2 in
     * portrait. A fresh GridLayoutManager is built on each call, so the span size lookup has to be
     * attached again every time.
     */
    fun setupGridLayout() {
        requireView().findViewById<RecyclerView>(R.id.listView).layoutManager =
            GridLayoutManager(
                context,
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    4 else 2
            )
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.listView).layoutManager!!
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = AppSpanSizeLookup(this, layoutManager)
        }
    }

    /**
     * On orientation change, the decorative image is hidden in landscape and shown in portrait.
     * The grid is rebuilt only once appList holds a value.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireView().findViewById<ImageView>(R.id.imageView3).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.imageView3).visibility = View.VISIBLE
        }
        if (viewModel.appList.value != null) {
            setupGridLayout()
        }
    }

    /**
     * Scoped to the activity in onCreate, so this instance is shared with anything else using the
     * same activity and factory. It must be assigned before any lifecycle method below reads it.
     */
    lateinit var viewModel: AppSelectionViewModel

    /**
     * Must be injected before onCreate runs, since the lateinit read there throws otherwise.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(AppSelectionViewModel::class.java)
        pageSize = if (resources.getBoolean(R.bool.is_tablet)) 18 else 10
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_app_selection, container, false)
    }

    /**
     * Unregistered before super so the receiver cannot fire against a destroyed view.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onDestroyView()
    }

    /**
     * Client details are reloaded in the view model's scope on every resume, not only the first.
     * The coroutine is launched before super.onResume returns.
     */
    override fun onResume() {
        viewModel.scope.launch {
            viewModel.loadClientDetails()
        }
        super.onResume()
    }

    /**
     * The receiver is registered and the lock state applied immediately, so the overlay is correct
     * even if no broadcast ever arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            receiver,
            IntentFilter("SubscriptionUpdated")
        )
        updateLockedState()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        requireView().findViewById<AppCompatTextView>(R.id.alderenLink).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        // Falls back to the site name string when routing details or the client app URL are null.
        requireView().findViewById<AppCompatTextView>(R.id.alderenLink).text =
            viewModel.getUserRoutingDetails()?.routingUrls?.clientAppUrl
                ?: getString(R.string.str_site_name)
        requireView().findViewById<AppCompatTextView>(R.id.alderenLink)
            .setOnClickListener(AppSelectionClickListener(this, 0))
        setupGridLayout()
        requireView().findViewById<LinearLayout>(R.id.btnReload)
            .setOnClickListener(AppSelectionClickListener(this, 2))
        requireView().findViewById<RecyclerView>(R.id.listView)
            .apply {
                // The adapter receives the same client app URL, which may be null here. Its
                // callbacks forward refresh, long press, click and site-open events to the view
                // model or to openUrl. It reads notifications straight from the current
                // notificationList value.
                adapter = AppGridAdapter(
                    requireActivity(),
                    viewModel.getUserRoutingDetails()?.routingUrls?.clientAppUrl,
                    object : AppGridListener {
                        override fun onRefresh() {
                            viewModel.refreshAppList()
                        }

                        override fun onAppLongPress(app: App) {
                            viewModel.appSelectionWorks(app)
                        }

                        override fun onSiteOpen(url: String) {
                            openUrl(url)
                        }

                        // Runs deleteAppClicked as a coroutine in the view model's scope; its
                        // outcome arrives later through loadingEvents.
                        override fun onAppClick(app: App) {
                            viewModel.scope.launch {
                                viewModel.deleteAppClicked(app)
                            }
                        }

                        override fun getNotifications(): List<NotificationModel>? {
                            return viewModel.notificationList.value
                        }
                    })
            }

        // Each observer is built with this fragment and a distinct integer selector, and is bound
        // to viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.notificationList.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 2)
        )
        viewModel.appList.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 3)
        )
        viewModel.appListState.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 4)
        )
        requireView().findViewById<ImageView>(R.id.logo)
            .setOnClickListener(AppSelectionClickListener(this, 3))
        viewModel.hasClients.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 5)
        )
        requireView().findViewById<FrameLayout>(R.id.btnNavDrawer)
            .setOnClickListener(AppSelectionClickListener(this, 4))
        viewModel.isLoadingUser.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 6)
        )
        viewModel.isLoadingClients.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 7)
        )
        viewModel.loadingEvents.observe(
            viewLifecycleOwner, ObserverAdapter {
                // The when has no else branch, so ErrorResult and SuccessResult must cover every
                // event type. Errors carry a localized exception message with no detail, and
                // successes always show the deletion message.
                val message = when (it) {
                    is ErrorResult -> ErrorMessage(
                        it.exception.getLocalizedMessage(requireContext()),
                        null
                    )

                    is SuccessResult -> InfoMessage(getString(R.string.successfully_deleted))
                }
                // State code -1 marks an error and 1 marks an info message. The status view is
                // hidden when its action is tapped or it is dismissed.
                requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                    when (message) {
                        is ErrorMessage -> -1
                        is InfoMessage -> 1
                    }, message.message, ActionCallback {
                            requireView().findViewById<CompositeAnimationView>(R.id.statusView)
                                .cancelAndHide()
                    }, message.detail
                )
            }
        )

        viewModel.refreshResult.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 0)
        )
        viewModel.appListCache.observe(
            viewLifecycleOwner,
            AppSelectionObserver(this, 1)
        )
        // Two watchers are attached. For each edit, Android calls onTextChanged before
        // afterTextChanged, so the list is filtered before the button icon is swapped.
        requireView().findViewById<TextView>(R.id.edtSearch)
            .apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Blank text shows the refresh icon on btnCancel, and any other text shows the
                    // cancel icon. The same button's click handler is set at the end of this
                    // method.
                    override fun afterTextChanged(s: Editable?) {
                        if (FormulaUtils.isBlank(s.toString())) {
                            requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
                                .setImageResource(R.drawable.ic_refresh_black_24dp)
                        } else {
                            requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
                                .setImageResource(R.drawable.ic_cancel)
                        }
                    }
                })
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // A null or empty query becomes "", and every string contains "", so every
                        // app with a non-null name passes.
                        val query = if (!s.isNullOrEmpty()) s.toString() else ""
                        val list = viewModel.appList.value
                        val filteredList = mutableListOf<App>()
                        // Matching is a case-insensitive substring test on the name. For example,
                        // "ma" keeps "Maps" and "Gmail" but drops "Notes". Apps whose name is null
                        // are always left out, and a null or empty appList yields an empty result.
                        if (!list.isNullOrEmpty()) {
                            for (account in list) {
                                account.name?.let {
                                    if (it.contains(query, ignoreCase = true)) {
                                        filteredList.add(account)
                                    }
                                }
                            }
                        }
                        // A new ArrayList is posted on every keystroke, so appListCache observers
                        // get a fresh list each time and appList itself is never changed.
                        viewModel.appListCache.value = ArrayList(filteredList)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
            .setOnClickListener(AppSelectionClickListener(this, 1))
        // Pull-to-refresh gestures are handed to a CallbackDispatcher built with this fragment.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(CallbackDispatcher(this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
