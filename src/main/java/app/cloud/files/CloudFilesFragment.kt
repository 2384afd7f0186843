package app.cloud.files

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.FabOptionAdapter
import app.adapters.FileListAdapter
import app.base.BaseFragment
import app.base.ItemClickListener
import app.details.viewmodel.PhotoTabViewModel
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import com.caltedor.android.view.capture.PhotoPreviewActivity
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager
import com.caltedor.android.view.upload.FilePickerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.util.ActivityWindowHelper

class CloudFilesFragment : BaseFragment(), ItemClickListener {

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PhotoTabViewModel
    private lateinit var id: String
    private lateinit var appId: String
    lateinit var adapter: FileListAdapter
    lateinit var fabOptionAdapter: FabOptionAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        args: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_cloud_files_tab, container, false)
    }

    override fun onCreate(args: Bundle?) {
        super.onCreate(args)
        // A missing RecordId becomes an empty string, which is then sent as the search keyword.
        id = requireArguments().getString("RecordId") ?: ""
        // The returned ClientId is discarded; only the read itself happens here.
        requireArguments().getLong("ClientId", 0)
        appId = requireArguments().getString("AppId") ?: ""
        // Built in onCreate rather than onViewCreated so the adapter and its items survive view
        // rebuilds.
        adapter = FileListAdapter(1, this)
        fabOptionAdapter = FabOptionAdapter(this)
    }


    override fun onViewCreated(view: View, args: Bundle?) {

        super.onViewCreated(view, args)
        // Tablets get three grid columns and phones two; FileSpanSizeLookup2 reads this count back
        // from the layout manager for full-width rows.
        val spanCount = if (ActivityWindowHelper.isTablet(requireContext())) 3 else 2
        val layoutManager = WrapContentGridLayoutManager(context, spanCount)
        // The lookup asks adapter for view types, so adapter must already exist; onCreate builds
        // it before this runs.
        layoutManager.spanSizeLookup = FileSpanSizeLookup2(this, layoutManager)
        requireView().findViewById<RecyclerView>(R.id.addList).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.addList).adapter = fabOptionAdapter
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter

        // The view model is scoped to this fragment's own store, so it is not shared with other
        // fragments that use PhotoTabViewModel.
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(PhotoTabViewModel::class.java)

        requireView().findViewById<FloatingActionButton>(R.id.add).setOnClickListener {
            viewModel.openOption()
        }
        requireView().findViewById<FrameLayout>(R.id.addContainer).setOnClickListener {
            hideAddContainer()
        }
        requireView().findViewById<LinearLayout>(R.id.btnReload).setOnClickListener {
            viewModel.loadPhotos()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.sw).setOnRefreshListener {
            viewModel.loadPhotos()
        }

        viewModel.photos.observe(viewLifecycleOwner) { displayData ->
            adapter.displayData = displayData
        }

        /**
         * FAB
         */

        viewModel.fabOptions.observe(viewLifecycleOwner) { fabOptions ->
            fabOptionAdapter.dataSource = fabOptions.toMutableList()
            fabOptionAdapter.notifyDataSetChanged()
        }

        // Opening the FAB menu collapses the app bar and closing it expands it again, so the two
        // never show expanded together.
        viewModel.fabVisible.observe(viewLifecycleOwner) { isOpen ->
            if (isOpen) {
                viewModel.isAppBarExpanded.value = false

                requireView().findViewById<FloatingActionButton>(R.id.add)
                    .setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_reject,
                            requireActivity().theme,
                        )
                    )
                requireView().findViewById<FrameLayout>(R.id.addContainer).visibility =
                    View.VISIBLE
                // Fades the option overlay in over 150 ms, matching the fade-out in
                // hideAddContainer.
                val animation = AlphaAnimation(0.0f, 1.0f) // from 0% to 100%
                animation.duration = 150
                requireView().findViewById<FrameLayout>(R.id.addContainer)
                    .startAnimation(animation)
            } else {
                viewModel.isAppBarExpanded.value = true

                hideAddContainer()
            }

        }

        viewModel.photoDetails.observe(viewLifecycleOwner) {

        }

        // load the files of this record
        val keyword = id.toString()
        viewModel.appId = appId

        // Assigning only on change keeps a rebuilt view from reloading the same record's files
        // when the stored query already matches.
        if (viewModel.searchQuery.value == null || viewModel.searchQuery.value!! != keyword) {
            viewModel.searchQuery.value = keyword
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Codes 100 and 101 are the ones passed to requestPermissions by pickFromGallery and
        // pickFromCamera; anything else goes to the base class.
        when (requestCode) {
            // gallery permission
            100 -> {
                // An empty result array means the request was interrupted, so it is treated as a
                // denial rather than indexing element 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery()
                } else {
                    Toast.makeText(
                        context,
                        R.string.perm_for_gallery,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // camera permission
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromCamera()
                } else {
                    Toast.makeText(
                        context,
                        R.string.perm_for_camera,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * With camera permission the picker opens at once; otherwise permission is asked for and, if
     * granted, onRequestPermissionsResult calls back in here.
     */
    fun pickFromCamera() {
        if (ActivityWindowHelper.hasPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
        ) {
            FilePickerActivity.startForActivity(
                requireActivity(),
                1,
                1,
                true
            )
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                101
            )
        }
    }

    /**
     * Same flow as pickFromCamera but with storage read permission and request code 100.
     */
    fun pickFromGallery() {
        if (ActivityWindowHelper.hasPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            FilePickerActivity.startForActivity(
                requireActivity(),
                2,
                1,
                true
            )
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100
            )
        }
    }


    override fun onItemClick(
        view: View,
        index: Int,
        adapterId: Int,
        viewType: Int,
        data: Any?,
        position: Int
    ) {

        // An index of -1 is ignored, so no click is handled for it.
        if (index != -1) {

            when (viewType) {

                // FAB option
                5 -> {
                    // A null payload is ignored; any other payload on this view type is assumed to
                    // be a FabOption and a different type throws.
                    data?.apply {
                        val option = data as FabOption
                        // The overlay is closed before any picker starts, so it is already hidden
                        // when the user returns.
                        hideAddContainer()
                        when (option.type) {
                            6 -> pickFromCamera()
                            7 -> pickFromGallery()
                            8 -> {
                                FilePickerActivity.startForActivity(
                                    requireActivity(),
                                    4,
                                    1,
                                    true
                                )
                            }
                        }
                    }
                }

                // cloud file
                17 -> {
                    // Files without a usable URL are ignored instead of opening an empty preview.
                    val cloudFile = (data as CloudFile)
                    if (!cloudFile.url.isNullOrBlank()) {
                        PhotoPreviewActivity.start(requireActivity(), cloudFile.url!!)
                    }
                }


            }
        }
    }

    /**
     * The drawable is reset at once, but the container only becomes GONE when the 150 ms fade
     * ends, so it keeps taking touches until then.
     */
    fun hideAddContainer() {
        requireView().findViewById<FloatingActionButton>(R.id.add)
            .setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_add,
                    requireActivity().theme,
                )
            )

        val animation = AlphaAnimation(1.0f, 0.0f) // from 100% to 0%
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // requireView throws if the view was destroyed before the fade finished.
                requireView().findViewById<FrameLayout>(R.id.addContainer).visibility =
                    View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        animation.duration = 150
        requireView().findViewById<FrameLayout>(R.id.addContainer).startAnimation(animation)
    }
}
