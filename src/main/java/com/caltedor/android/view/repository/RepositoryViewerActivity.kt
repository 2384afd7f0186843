package com.caltedor.android.view.repository

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import actions.ActionListener
import app.cloud.callback.RepositoryClickListener
import app.adapters.FabOptionAdapter
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.base.SingleTapClickListener
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.browser.WebViewerActivity
import com.caltedor.android.view.capture.PhotoPreviewActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.upload.FilePickerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import app.event.ErrorResult
import app.filepicker.FileCategoryDialog
import app.filepicker.FileOptionListener
import app.filepicker.RepoFileOptionDialog
import app.filepicker.RepositoryActions
import app.filepicker.RepositoryViewerFragment
import app.filepicker.RepositoryViewerFragment2
import permissions.hasPermission
import app.session.AppDataCache
import app.upload.ParamFilePicker
import app.ui.util.hasCreatePrivilege
import app.repository.viewmodel.RepositoryViewerViewModel
import app.workflow.AppUtils

class RepositoryViewerActivity : ThemeActivity(), RepositoryActions, ActionListener, ItemClickListener,
    FileOptionListener, FileCategoryDialog.FileCategoryListener {

    lateinit var viewModel: RepositoryViewerViewModel
    private lateinit var globalRepoFragment: RepositoryViewerFragment
    private lateinit var localRepoFragment: RepositoryViewerFragment2
    lateinit var fabOptionAdapter: FabOptionAdapter
    private var pendingFile: CloudFile? = null

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repository_viewer)
        viewModel = ViewModelProvider(this, viewModelFactory)[RepositoryViewerViewModel::class.java]
        fabOptionAdapter = FabOptionAdapter(this)
        findViewById<ImageView>(R.id.btnback).setOnClickListener(RepositoryClickListener(this, DEFAULT_INDEX))
        val tabPagerAdapter = TabPagerAdapter()
        globalRepoFragment = RepositoryViewerFragment()
        tabPagerAdapter.addFrag(globalRepoFragment, getString(R.string.global_repo))
        localRepoFragment = RepositoryViewerFragment2()
        tabPagerAdapter.addFrag(localRepoFragment, getString(R.string.local_repo))
        findViewById<ViewPager>(R.id.pager).adapter = tabPagerAdapter
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    findViewById<ImageView>(R.id.refresh)
                        .startAnimation(AnimationUtils.loadAnimation(this@RepositoryViewerActivity, R.anim.anim_button_appear))
                    findViewById<ImageView>(R.id.refresh).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.filter)
                        .startAnimation(AnimationUtils.loadAnimation(this@RepositoryViewerActivity, R.anim.anim_button_appear))
                    findViewById<FrameLayout>(R.id.filter).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.refresh)
                        .startAnimation(AnimationUtils.loadAnimation(this@RepositoryViewerActivity, R.anim.anim_button_dissappear))
                    findViewById<ImageView>(R.id.refresh).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.filter)
                        .startAnimation(AnimationUtils.loadAnimation(this@RepositoryViewerActivity, R.anim.anim_button_dissappear))
                    findViewById<FrameLayout>(R.id.filter).visibility = View.GONE
                }
            }
        })
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
        findViewById<FloatingActionButton>(R.id.addRepo)
            .setOnClickListener(RepositoryClickListener(this, 1))
        findViewById<RecyclerView>(R.id.addList).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.addList).adapter = fabOptionAdapter
        findViewById<FrameLayout>(R.id.addContainer).visibility = View.GONE
        viewModel.fabOptions.observe(this, ObserverDispatcher(this))
        viewModel.errorEvents.observe(this, ObserverAdapter(::onError))
        viewModel.deletedFileEvents.observe(this, ObserverAdapter(::onFileDeleted))
        findViewById<FrameLayout>(R.id.addContainer)
            .setOnClickListener(object: SingleTapClickListener() {
                override fun onTap(v: View) {
                    showAddOptions()
                }
            })
        findViewById<ImageView>(R.id.refresh)
            .setOnClickListener(RepositoryClickListener(this, 2))
        findViewById<FrameLayout>(R.id.filter)
            .setOnClickListener(RepositoryClickListener(this, 3))
        // The record id is written only when a current client exists and differs. This avoids
        // setting the LiveData to an equal value again, which would fire its observers needlessly.
        val client = AppDataCache.currentClient?.id
        val currentClient = viewModel.recordId.value
        if (client != null && currentClient != client) {
            viewModel.recordId.value = client
        }
        // Fab options load after the observers are attached, so the first emission reaches
        // ObserverDispatcher.
        viewModel.loadFabOptions()
    }

    /**
     * Refresh and filter stay disabled between a back request and the matching done callback.
     */
    override fun onBackRequested() {
        findViewById<ImageView>(R.id.refresh).isEnabled = false
        findViewById<FrameLayout>(R.id.filter).isEnabled = false
    }

    override fun onDoneRequested() {
        findViewById<ImageView>(R.id.refresh).isEnabled = true
        findViewById<FrameLayout>(R.id.filter).isEnabled = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request codes 100, 101 and 102 match the ones sent by the gallery, camera and file
        // pickers. A grant reruns the same launch, which now passes the permission check. An empty
        // result array counts as a denial.
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGalleryPicker()
                } else {
                    Toast.makeText(this, R.string.perm_for_gallery, Toast.LENGTH_SHORT).show()
                }
            }
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCameraPicker()
                } else {
                    Toast.makeText(this, R.string.perm_for_camera, Toast.LENGTH_SHORT).show()
                }
            }
            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchFilePicker()
                } else {
                    Toast.makeText(this, R.string.perm_for_file, Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        selectedItem: Int,
        dataId: Int,
        data: Any?,
        id: Int
    ) {
        // Position -1 means no valid row, so the click is dropped.
        if (position == -1) return
        when (dataId) {
            // Data id 5 marks a row from the add-options list. Option types 7, 9 and 6 map to
            // gallery, file and camera; other types only close the list.
            5 -> {
                if (data == null) return
                val option = data as FabOption
                // The options panel is hidden before launching, so it is not left open when the
                // picker returns.
                showAddOptions()
                when (option.type) {
                    7 -> launchGalleryPicker()
                    9 -> launchFilePicker()
                    6 -> launchCameraPicker()
                }
            }
        }
    }

    /**
     * Despite its name, this hides the add panel. It resets the FAB icon, fades the container out
     * over 150 ms and sets it to GONE only when the fade ends, so the panel stays visible during
     * the fade.
     */
    fun showAddOptions() {
        findViewById<FloatingActionButton>(R.id.addRepo)
            .setImageDrawable(getDrawable(R.drawable.ic_add))
        val myAnim = AlphaAnimation(1.0f, 0.0f)
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                findViewById<FrameLayout>(R.id.addContainer).visibility = View.GONE
            }
        })
        myAnim.duration = 150
        findViewById<FrameLayout>(R.id.addContainer).startAnimation(myAnim)
    }

    override fun onCategorySelected(param: FileCategoryDialog.FileCategoryParam) {
        // The files are reloaded only when the category or the related-records flag changes.
        // Picking the same filter again does nothing.
        if (viewModel.filter.category != param.category || viewModel.filter.isRecordFiles != param.isRecordFiles) {
            viewModel.filter = param
            viewModel.loadAllFiles()
            // The filter marker shows whenever either criterion differs from the default (category
            // 0, related records off).
            findViewById<View>(R.id.enableFilter).visibility =
                if (param.isRecordFiles || param.category != 0) View.VISIBLE else View.GONE
        }
    }

    private fun launchGalleryPicker() {
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(this, FilePickerActivity::class.java)
            intent.putExtra("data", ParamFilePicker(2, 1, true))
            startActivityForResult(intent, 2432)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100)
        }
    }

    private fun launchFilePicker() {
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent(this, FilePickerActivity::class.java)
            intent.putExtra("data", ParamFilePicker(3, 0, true))
            startActivityForResult(intent, 2432)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                102)
        }
    }

    private fun launchCameraPicker() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            val intent = Intent(this, FilePickerActivity::class.java)
            intent.putExtra("data", ParamFilePicker(1, 1, true))
            startActivityForResult(intent, 2432)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 101)
        }
    }

    private fun onFileDeleted(file: CloudFile) {
        Toast.makeText(this, getString(R.string.item_deleted, file.fileName), Toast.LENGTH_LONG).show()
    }

    private fun onError(error: ErrorResult) {
        val errInfo = error.exception.getLocalizedMessage(this)
        Toast.makeText(this, errInfo, Toast.LENGTH_SHORT).show()
    }

    override fun onFileClicked(file: CloudFile) {
        // A file without both a record id and a record-type id has no record to show, so it opens
        // directly. Otherwise the user picks an action in a dialog.
        if (file.recordID.isNullOrBlank() || file.recordTypeID.isNullOrBlank()) {
            openFile(file)
        } else {
            // The file is kept here because the dialog reports only the chosen option, not which
            // file it was for.
            pendingFile = file // for use on result
            RepoFileOptionDialog().show(supportFragmentManager, null)
        }
    }

    override fun onFileOptionSelected(result: RepoFileOptionDialog.FileOptionResult) {
        when (result) {
            // Each branch does nothing if the file is null. "See file" and "see related" leave the
            // file set; only cancel clears it.
            RepoFileOptionDialog.FileOptionResult.SeeFileOption -> pendingFile?.let {
                openFile(it)
            }
            RepoFileOptionDialog.FileOptionResult.SeeRelatedOption -> pendingFile?.let {
                val data = AppDataCache.AppIdentification(it.clientID, it.appID)
                // Record details open only if the user has create privilege on the file's record
                // type in the file's own client and app, not the current one.
                if (hasCreatePrivilege(it.recordTypeID, data)) {
                    val intent = Intent(this, ViewDetailsActivity::class.java)
                    intent.putExtra("SchemaTypeId", it.recordTypeID)
                    intent.putExtra("RecordId", it.recordID)
                    intent.putExtra("ClientId", it.clientID)
                    intent.putExtra("AppId", it.appID)
                    startActivityForResult(intent, 6867)
                } else {
                    Toast.makeText(this, R.string.record_details_permission_not_found, Toast.LENGTH_SHORT).show()
                }
            }
            RepoFileOptionDialog.FileOptionResult.CancelOption -> pendingFile = null
        }
    }

    private fun openFile(file: CloudFile) {
        // A blank URL opens nothing.
        if (!AppUtils.isBlank(file.url)) {
            // The extension gets a leading dot, so "photo.jpg" gives ".jpg". A URL with no
            // extension gives "", which matches no image type and opens in the web viewer.
            val extension =
                file.url?.let { MimeTypeMap.getFileExtensionFromUrl(it) }.run {
                    if (!isNullOrEmpty()) ".$this" else ""
                }
            // Only these five extensions go to the photo preview; every other file opens as a
            // link.
            if (extension.endsWith(".png") || extension.endsWith(".jpeg") || extension.endsWith(".jpg") ||
                extension.endsWith(".svg") || extension.endsWith(".psd")) {
                val intent = Intent(this, PhotoPreviewActivity::class.java)
                intent.putExtra("FileOrUrl", file.url ?: "")
                intent.putExtra("IsBarCode", false)
                intent.putExtra("IsEditable", true)
                startActivity(intent)
            } else {
                WebViewerActivity.openLink(this, file.url, true, false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the three picker launches (request code 2432) trigger an upload; a
        // missing or null "data" extra is ignored without a message.
        if (resultCode == RESULT_OK && requestCode == 2432) {
            data?.getParcelableExtra<CloudFile>("data")?.let {
                Toast.makeText(this, R.string.in_progress, Toast.LENGTH_SHORT).show()
                viewModel.uploadFile(it)
            }
        }
        // The super call also runs for request code 2432, so attached fragments still get their
        // own results.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fragments are shown in the order they were added, so position 0 is the global repository.
     * The tab listener relies on this to show refresh and filter only on the first tab.
     */
    inner class TabPagerAdapter : androidx.fragment.app.FragmentPagerAdapter(supportFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        private val mFragmentList = ArrayList<androidx.fragment.app.Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        /**
         * Fragment and title lists are filled together in addFrag, so they always have the same
         * length for any position below getCount.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment = mFragmentList[position]
        override fun getCount(): Int = mFragmentList.size
        fun addFrag(fragment: androidx.fragment.app.Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

}
