package app.placemarker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.base.ItemClickListener
import app.layoutmap2.LayoutMapViewModel
import app.marker.PagingAdapter
import app.workflow.LocationResult2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity

/**
 * Grid of marker icons found for the selected type; the picked icon is loaded as a bitmap and
 * handed to [listener] together with its URL, which the pin keeps as its label.
 */
class IconListDialog : BaseDialogFragment(), ItemClickListener {

    var listener: PlaceMarkerListener? = null

    private lateinit var viewModel: LayoutMapViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_icon_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's view model already holds the app and the selected type the icons are searched for.
        val host = requireActivity()
        viewModel = ViewModelProvider(host, (host as AppBaseActivity).viewModelFactory)[LayoutMapViewModel::class.java]
        val adapter = PagingAdapter(this)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            this.adapter = adapter
        }
        viewModel.icons.observe(viewLifecycleOwner) { paged ->
            paged.response.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }
        viewModel.searchIcons()
    }

    override fun onItemClick(view: View, position: Int, subPosition: Int, type: Int, data: Any?, extra: Int) {
        val url = (data as? Map<*, *>)?.get("Url") as String? ?: return
        Glide.with(this).asBitmap().load(Uri.parse(url)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener?.onMarkerPositionChanged(LocationResult2(resource, url))
                dismissAllowingStateLoss()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
