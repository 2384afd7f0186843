/*
 * Handles the values of several live data streams feeding the app selection screen, one instance
 * per stream, with the emission code choosing the branch. Values arrive as Any? and are cast to
 * the type that stream carries, so a code paired with the wrong stream fails with a cast
 * exception. Branches change the fragment's views directly by id and call back into its view
 * model, and the non-null assertions mean values must only arrive while the fragment's view
 * exists.
 */
package app.menu

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appgrid.AppGridAdapter
import app.session.AppDataCache
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.App
import com.caltedor.android.view.main.fragments.AppSelectionFragment
import com.bumptech.glide.request.RequestOptions as GlideRequestBuilder
import kotlinx.coroutines.launch
import app.login.coroutine.LoginViewModel.SignInResponse
import app.main.AppListState

/** Observes the live data of [AppSelectionFragment]; [emission] selects which stream this instance handles. */
class AppSelectionObserver(val context: AppSelectionFragment, val emission: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (emission) {
            // sign-in result
            0 -> {
                // Code 0 means success and starts loading apps and notifications before refreshing
                // the locked state. The codes -7, -5 and -6 each show a toast, and any other code
                // is ignored.
                val response = (value as SignInResponse).response

                when (response) {
                    0 -> {
                        context.viewModel.loadApps()
                        context.viewModel.loadNotifications()
                        context.updateLockedState()
                    }
                    -7 -> {
                        Toast.makeText(context.context, R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show()
                    }
                    -5 -> {
                        Toast.makeText(context.context, context.getString(R.string.network_error_warning), Toast.LENGTH_SHORT).show()
                    }
                    -6 -> {
                        Toast.makeText(context.context, context.getString(R.string.server_side_error_warning), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // apps loaded
            1 -> {
                val apps = value as java.util.ArrayList<App>
                val triRecyclerView = context.view?.findViewById<RecyclerView>(R.id.listView)!!
                val triAdapter = triRecyclerView.adapter as AppGridAdapter

                triAdapter.hasSearched = true
                triAdapter.setApps(apps)
            }
            // app search
            2 -> {
                val triRecyclerView = context.view?.findViewById<RecyclerView>(R.id.listView)!!
                val apps = value as List<Any>
                val triAdapter = triRecyclerView.adapter as AppGridAdapter
                // Only redraws the grid from the data the adapter already holds.
                triAdapter.notifyDataSetChanged()
            }
            // app loading complete
            3 -> {
                // The search bar is shown only when the list fills at least a page: with a
                // pageSize of 20, 20 apps show it and 19 hide it with GONE.
                val apps = (value as List<App>)

                /* Show or hide the search view. */
                if (apps.size >= context.pageSize) {
                    context.view?.findViewById<LinearLayout>(R.id.searchLayout)!!.visibility = View.VISIBLE
                } else {
                    context.view?.findViewById<LinearLayout>(R.id.searchLayout)!!.visibility = View.GONE
                }

                val filteredApps = java.util.ArrayList<App>()

                // Apps are matched to the current app by name here but by id for the scroll
                // position below.
                for (app in apps) {
                    if (app.name == AppDataCache.currentApp?.name) {
                        filteredApps.add(app)
                    }
                }

                // The selection is carried over only when exactly one app has the current app's
                // name. Its isSelected flag is copied from the cached current app, and the view
                // model updates the selected app in its own coroutine scope, so this branch does
                // not wait for it.
                if (filteredApps.size == 1) {
                    if (AppDataCache.currentApp != null) {
                        val app = filteredApps[0]
                        app.isSelected = AppDataCache.currentApp?.isSelected!!
                        context.viewModel.scope.launch {
                            context.viewModel.updateSelectedApp(app)
                        }
                    }
                }

                val triRecyclerView = context.view?.findViewById<RecyclerView>(R.id.listView)!!
                val triAdapter = triRecyclerView.adapter as AppGridAdapter
                // Selection mode follows the current client's create privilege and is off when
                // there is no cached client.
                triAdapter.selectionMode = AppDataCache.currentClient?.hasAppCreatePrivilege ?: false
                val triAdapter1 = triRecyclerView.adapter as AppGridAdapter
                // The adapter is given its own copy of the list.
                triAdapter1.setApps(java.util.ArrayList(apps))

                // index of the current app, -1 when it is not in the list
                var pos = -1
                var i = 0
                while (i < apps.size) {
                    if (apps[i].id == AppDataCache.currentApp?.id) {
                        pos = i
                        break
                    }
                    i++
                }
                // When the current app's id is not found, the grid scrolls to the top; with the
                // current app at index 3 it scrolls to position 3.
                if (pos < 0) pos = 0

                triRecyclerView.scrollToPosition(pos)

                val layoutManager = triRecyclerView.layoutManager as GridLayoutManager
                context.view?.findViewById<RecyclerView>(R.id.listView)!!.addOnLayoutChangeListener(ListScrollModeListener(layoutManager, context))
            }
            // client changed
            4 -> {
                // A null state leaves the client name and logo as they are.
                val listState = value as AppListState?

                if (listState != null) {
                    context.view?.findViewById<AppCompatTextView>(R.id.clientTextView)!!.text = listState.clientName

                    val reqBuilder = GlideRequestBuilder()
                    val logoImageView = context.view?.findViewById<View>(R.id.logo)!!
                    // A null logo address is replaced by an empty string before parsing, so
                    // Uri.parse never receives null.
                    val requestManager = Glide.with(logoImageView)
                    // The client placeholder drawable is both the placeholder and the error image.
                    val requestBuilder: RequestBuilder<Drawable> =
                            requestManager.load(Uri.parse(listState.clientLogo ?: ""))
                                    .apply(reqBuilder.placeholder(R.drawable.ca_company_client_placeholder))
                                    .error(R.drawable.ca_company_client_placeholder)

                    requestBuilder.into(context.view?.findViewById<ImageView>(R.id.logo)!!)
                }
            }
            // logo clickable
            5 -> {
                val flag = value as Boolean
                // A disabled logo view does not perform clicks, so the flag decides whether the
                // logo reacts to taps.
                context.view?.findViewById<ImageView>(R.id.logo)!!.isEnabled = flag
            }
            // app list loading state
            6 -> {
                // A null value counts as not loading, which shows the list and hides the loader.
                val loading = value as Boolean? ?: false

                if (loading) {
                    context.view?.findViewById<LinearLayout>(R.id.loader)!!.visibility = View.VISIBLE
                    context.view?.findViewById<RecyclerView>(R.id.listView)!!.visibility = View.GONE
                    context.view?.findViewById<LinearLayout>(R.id.listViewLayout)!!.visibility = View.GONE
                } else {
                    context.view?.findViewById<LinearLayout>(R.id.loader)!!.visibility = View.GONE
                    context.view?.findViewById<RecyclerView>(R.id.listView)!!.visibility = View.VISIBLE
                    context.view?.findViewById<LinearLayout>(R.id.listViewLayout)!!.visibility = View.VISIBLE
                }
            }
            // loading status
            else -> {
                // Any emission code other than 0 to 6 lands here; true shows the loading message
                // in state 0 of the status view, while false changes nothing.
                val isVisible = (value as Boolean)
                if (isVisible) {
                    val statusView = context.view?.findViewById<CompositeAnimationView>(R.id.statusView)!!
                    val message = context.getString(R.string.str_loading_please_wait)
                    statusView.showState(0, message, null, null)
                }
            }
        }
    }
}
