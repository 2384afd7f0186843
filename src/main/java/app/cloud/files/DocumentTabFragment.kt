/*
 * Shows a record's cloud files in a list or grid, with an add menu opened from a floating button.
 * onCreate reads the record and app ids from the arguments and builds both adapters. onViewCreated
 * then picks the layout manager, wires the views, gets the view model and observes its LiveData,
 * setting appId and searchQuery last. onItemClick handles taps by select mode: mode 4 opens a file
 * in an external viewer, and mode 5 closes the menu and starts the file picker. hideAddContainer
 * fades the menu out and sets it GONE only when the fade ends.
 */
package app.cloud.files

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.caltedor.android.R
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import com.caltedor.android.view.common.custom.views.WrapContentLinearLayoutManager
import com.caltedor.android.view.upload.FilePickerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.adapters.FabOptionAdapter
import app.adapters.FileListAdapter
import app.base.BaseFragment
import app.base.ItemClickListener
import app.details.viewmodel.DocumentTabViewModel
import app.util.ActivityWindowHelper
import app.workflow.Logger

import java.util.Locale

/**
 * Both adapters are given this fragment as their listener, so taps on files and on menu options
 * all arrive at onItemClick.
 */
class DocumentTabFragment : BaseFragment(), ItemClickListener {

    companion object {
        const val ZERO = 0
    }

    /**
     * Must be assigned before onViewCreated reads it to build the view model; reading a lateinit
     * property before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DocumentTabViewModel

    /**
     * Empty when the "RecordId" argument is missing; onViewCreated sends it to the view model as
     * the search query.
     */
    internal lateinit var id: String
    lateinit var appId: String
    /**
     * Public so FileSpanSizeLookup can read view types from it.
     */
    lateinit var adapter: FileListAdapter
    lateinit var fabOptionAdapter: FabOptionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cloud_files_tab, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments?.getString("RecordId") ?: ""
        requireArguments().getLong("ClientId", 0L)
        // requireArguments throws when no arguments bundle was set; a missing "AppId" key only
        // gives an empty string.
        appId = requireArguments().getString("AppId") ?: ""
        adapter = FileListAdapter(2, this)
        fabOptionAdapter = FabOptionAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager: LinearLayoutManager
        val spanCount = 2

        // GridLayoutManager extends LinearLayoutManager, so either choice fits the declared type.
        layoutManager = if (ActivityWindowHelper.useListLayout(requireContext())) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, spanCount).also {
                // Needs the grid's spanCount, so the lookup gets this manager as well as the
                // fragment.
                it.spanSizeLookup = FileSpanSizeLookup(this, it)
            }
        }

        val reloadBtn: LinearLayout = view.findViewById(R.id.btnReload)

        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        val addRecyclerView = view.findViewById<RecyclerView>(R.id.addList)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.sw)
        val fabView = view.findViewById<FloatingActionButton>(R.id.add)
        val fabContainerView = view.findViewById<FrameLayout>(R.id.addContainer)

        addRecyclerView.layoutManager = WrapContentLinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        addRecyclerView.adapter = fabOptionAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        val factory = viewModelFactory

        // Scoped to this fragment, so the same view model instance outlives view recreation and
        // keeps its searchQuery value.
        viewModel = ViewModelProvider(this, factory)[DocumentTabViewModel::class.java]

        // Toggles the menu. When it is hidden, it becomes visible, the icon switches to close and
        // it fades in over 150 ms; otherwise it fades out.
        fabView.setOnClickListener {
            val alpha = AlphaAnimation(0.0f, 1.0f)
            alpha.duration = 150L
            if (fabContainerView.visibility == View.GONE) {
                fabContainerView.visibility = View.VISIBLE
                fabView.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_close_white, requireActivity().theme)
                )
                fabContainerView.startAnimation(alpha)
            } else {
                hideAddContainer()
            }
        }
        // A tap anywhere on the container closes the menu.
        fabContainerView.setOnClickListener {
            hideAddContainer()
        }
        reloadBtn.setOnClickListener {
            viewModel.getDocuments()
        }

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.getDocuments()
        }

        // The options replace the whole list; the add button is hidden while there are none.
        viewModel.fabOptions.observe(viewLifecycleOwner) {
            fabOptionAdapter.replaceItems(it)
        }

        // True hides the add button, and false shows it.
        viewModel.fabOptionsLive.observe(viewLifecycleOwner, Observer {
            fabView.visibility = if (it) View.GONE else View.VISIBLE
        })

        // Each value is itself a LiveData, so every new outer value adds an observer on the new
        // inner one, bound to the view lifecycle.
        viewModel.documents.observe(viewLifecycleOwner) {
            it.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.documentsState.observe(viewLifecycleOwner) {
            it.observe(viewLifecycleOwner) { meta -> adapter.state = meta }
        }

        // Assigned on every view creation, before the query value is pushed.
        viewModel.appId = appId
        // Only push the record id when it changed, to avoid reloading the same record
        if (viewModel.searchQuery.value != id) {
            viewModel.searchQuery.value = id
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        childPosition: Int,
        selectMode: Int,
        item: Any?,
        extra: Int
    ) {
        // Taps with no valid adapter position are ignored.
        if (position != RecyclerView.NO_POSITION) {

            when (selectMode) {
                // Mode 4 is a tap on a file, which is opened by whatever app handles its type.
                4 -> {
                    if (item != null) {
                        val file = item as CloudFile
                        val uri = Uri.parse(file.url)

                        // Convert a file extract to MIME TYPE before calling the view intent
                        val mimeType = if (file.fileType == "image") MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(
                                file.extension?.lowercase(Locale.ENGLISH) ?: "jpg"
                            ) else file.fileType

                        run {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                setDataAndType(uri, mimeType)
                            }

                            // When no installed app accepts the URI and type, the exception is
                            // logged and the user sees a short toast.
                            try {
                                startActivity(intent)
                            } catch (appNFE: ActivityNotFoundException) {
                                Logger.warn("DocumentTabFragment", "$appNFE")
                                Toast.makeText(
                                    requireContext(),
                                    R.string.no_app_found_to_view,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }

                // Mode 5 is a tap on a menu option; the menu closes before any picker starts.
                5 -> {
                    if (item != null) {
                        val given = item as FabOption
                        hideAddContainer()
                        when (given.type) {
                            // Option types 9 and 10 start the picker with different arguments, and
                            // any other type does nothing.
                            9 -> {
                                FilePickerActivity.startForActivity(
                                    requireActivity(),
                                    3,
                                    0,
                                    true
                                )
                            }

                            10 -> {
                                FilePickerActivity.startForActivity(
                                    requireActivity(),
                                    4,
                                    2,
                                    true
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The add icon comes back at once, but the container stays VISIBLE during the 150 ms fade, so
     * a button tap in that time takes the hide branch again.
     */
    fun hideAddContainer() {
        val fabView = requireView().findViewById<FloatingActionButton>(R.id.add)
        fabView.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_add, requireActivity().theme)
        )
        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            // The container is looked up again here because the listener keeps no reference to it.
            override fun onAnimationEnd(animation: Animation?) {
                val container = requireView().findViewById<FrameLayout>(R.id.addContainer)
                container.visibility = View.GONE
            }
        })
        alpha.duration = 150L
        val fabContainerView = requireView().findViewById<FrameLayout>(R.id.addContainer)
        fabContainerView.startAnimation(alpha)
    }
}
