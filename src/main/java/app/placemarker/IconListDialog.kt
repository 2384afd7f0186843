/*
 * The dialog shares LayoutMapViewModel with its host activity. It shows the icon search in a
 * four-column grid fed by a PagingAdapter that reports clicks to this dialog. onViewCreated wires
 * the close and reload buttons to ReloadClickListener (0 and 1), observes icons through
 * StateObserver, and starts the first search. showMessage swaps the grid for a message and the
 * reload button.
 */
package app.placemarker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.base.ItemClickListener
import app.layoutmap2.LayoutMapViewModel
import app.marker.PagingAdapter
import app.paging.ResponseMeta
import app.workflow.LocationResult2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.custom.paging.PagingItem

/**
 * Grid of marker icons found for the host's selected type (StateObserver follows the paged
 * search); the picked icon is loaded as a bitmap and handed to [listener] together with its URL,
 * which the pin keeps as its label.
 */
class IconListDialog : BaseDialogFragment(), ItemClickListener {

    companion object {
        const val CLASS_INIT = 0
    }

    /**
     * When null, a picked icon is still loaded and the dialog still closes, but no one is told.
     */
    var listener: PlaceMarkerListener? = null

    @JvmField
    var metaLiveData: LiveData<ResponseMeta>? = null

    @JvmField
    var responseLiveData: LiveData<PagedList<PagingItem>>? = null

    @JvmField
    var iconResourceAdapter: PagingAdapter? = null

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    private lateinit var viewModel: LayoutMapViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_icon_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's view model already holds the app and the selected type the icons are searched for.
        val host = requireActivity()
        // The cast requires an AppBaseActivity host. Using the activity as owner yields the same
        // view model instance the host holds.
        viewModel = ViewModelProvider(host, (host as AppBaseActivity).viewModelFactory)[LayoutMapViewModel::class.java]
        iconResourceAdapter = PagingAdapter(this)
        layoutManager = GridLayoutManager(requireContext(), 4)
        view.findViewById<RecyclerView>(R.id.listView).also {
            it.layoutManager = layoutManager
            it.adapter = iconResourceAdapter
        }
        view.findViewById<ImageView>(R.id.crossButton).setOnClickListener(ReloadClickListener(this, 0))
        view.findViewById<LinearLayout>(R.id.btnReload).setOnClickListener(ReloadClickListener(this, 1))
        viewModel.icons.observe(viewLifecycleOwner, StateObserver(this, 0))
        // Runs after the observer is attached, so the first results are seen.
        reload()
    }

    /** Searches the icons again. */
    fun reload() {
        viewModel.searchIcons()
    }

    /** Shows [message] in place of the list, with the reload button. */
    fun showMessage(message: String) {
        val view = requireView()
        view.findViewById<TextView>(R.id.noDataTv).text = message
        view.findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.btnReload).visibility = View.VISIBLE
        view.findViewById<RecyclerView>(R.id.listView).visibility = View.GONE
    }

    override fun onItemClick(view: View, position: Int, subPosition: Int, type: Int, data: Any?, extra: Int) {
        // Clicks on items without a "Url" entry do nothing.
        val url = (data as? Map<*, *>)?.get("Url") as String? ?: return
        // Bound to this dialog by Glide.with(this), so a load still running when the dialog goes
        // away is cleared and never reports.
        Glide.with(this).asBitmap().load(Uri.parse(url)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener?.onMarkerPositionChanged(LocationResult2(resource, url))
                // The state-loss variant is used because the bitmap can arrive after the host has
                // saved its state, when plain dismiss would throw.
                dismissAllowingStateLoss()
            }

            // Nothing to release: the bitmap was handed on, not shown in a view held here.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
