/*
 * Lets the user pick or replace a record's picture and shows it in a preview. launch starts the
 * screen for a result from a fragment, and onCreate reads the extras, shows any current picture
 * and wires the buttons and two LiveData observers through the view model. Each picture source
 * reports back through onActivityResult, which works out the extension, file name and size and
 * passes them to setPictureInfo. setPictureInfo shows the picture with Glide and stores the
 * details in the public fields. The view model must be created in onCreate before showPicture or
 * any result handler runs, because both write to picturePathLiveData.
 */
package com.caltedor.android.view.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ThemeCollection
import app.workflow.dpToPx
import app.workflow.getColorAccent
import app.workflow.isBlank
import app.biometric.PictureClickListener
import app.biometric.PictureObserver
import app.update.viewmodel.UpdatePictureViewModel
import java.io.File
import javax.inject.Inject

class UpdatePictureActivity : ThemeActivity() {
    companion object {
        /**
         * onCreate sets this as the result, and it equals Activity.RESULT_CANCELED. The caller
         * therefore gets 0 unless a later setResult replaces it.
         */
        const val defaultResultCode = 0

        /**
         * The result returns to the fragment's onActivityResult under requestCode. The extra keys
         * used here must match those read in onCreate.
         */
        fun launch(
            fragment: Fragment, recordId: String?, typeId: String?,
            controlName: String?, displayPicture: String?, pickPictureMode: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(fragment.requireActivity(), UpdatePictureActivity::class.java)
            intent.putExtra("RecordID", recordId)
            intent.putExtra("TypeID", typeId)
            intent.putExtra("ControlName", controlName)
            intent.putExtra("RecordDisplayPicture", displayPicture)
            intent.putExtra("PicturePickMode", pickPictureMode)
            fragment.startActivityForResult(intent, requestCode)
            // Called right after starting the activity so the new screen slides in from the right.
            fragment.requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }

        /**
         * Only shows the picture when path is non-null, but it always overwrites all four fields,
         * so a null path clears the previous choice.
         */
        fun setPictureInfo(
            activity: UpdatePictureActivity,
            path: String?,
            extension: String?,
            name: String?,
            size: Int,
            cloud: Boolean = false
        ) {
            if (path != null) activity.showPicture(path)
            activity.picturePath = path
            activity.pictureExtension = extension
            activity.pictureFileName = name
            activity.isCloudPicture = cloud
        }
    }

    /**
     * Must be injected before onCreate reaches the ViewModelProvider call; otherwise the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate; showPicture and the result handlers depend on it.
     */
    lateinit var viewModel: UpdatePictureViewModel

    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_ADD

    //Screen Parameters
    @JvmField var recordId: String? = null
    @JvmField var typeId: String? = null
    @JvmField var controlName: String? = null
    private var recordDisplayPicture: String? = null
    private var picturePickMode = false

    /**
     * Filled through setPictureInfo; the extension keeps its leading dot, for example ".jpg".
     */
    @JvmField var picturePath: String? = null
    @JvmField var pictureExtension: String? = null
    @JvmField var pictureFileName: String? = null
    /**
     * True only after the file repository branch (request code 214) delivers a picture.
     */
    @JvmField var isCloudPicture: Boolean = false

    /**
     * Clears picturePathLiveData first, so only local paths are republished to the view model; a
     * remote URL leaves it null.
     */
    private fun showPicture(path: String) {
        viewModel.picturePathLiveData.value = null
        val progressDrawable = CircularProgressDrawable(this)
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.setColorSchemeColors(getColorAccent(this))
        progressDrawable.start()
        // Any path starting with "http" counts as remote, including https ones; everything else is
        // treated as a local file path.
        if (path.startsWith("http") || path.startsWith("https")) {
            // Remote images use full disk caching, a crossfade and 8dp rounded corners. The
            // progress drawable spins until the image loads, and photo_placeholder shows on
            // failure.
            Glide.with(this)
                .asDrawable()
                .load(path)
                .apply(
                    RequestOptions()
                        .placeholder(progressDrawable)
                        .error(R.drawable.photo_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(
                            RoundedCorners(
                                dpToPx(
                                    this,
                                    8f
                                )
                            )
                        )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.ivPreview))
        } else {
            // Publishing the path here triggers the PictureObserver registered in onCreate once
            // the activity is started.
            viewModel.picturePathLiveData.value = path
            val photoFile = File(path)
            // Local files cache only the transformed result, skip animation and use 4dp rounded
            // corners.
            Glide.with(this)
                .asDrawable()
                .load(photoFile)
                .apply(
                    RequestOptions()
                        .placeholder(progressDrawable)
                        .error(R.drawable.photo_placeholder)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(
                            RoundedCorners(
                                dpToPx(
                                    this,
                                    4f
                                )
                            )
                        )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.ivPreview))
        }
    }

    /**
     * Dispatches on the request code of whichever picture source returned; path starts as "" so
     * the string operations below have a value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var path: String? = ""
        var fileName: String? = null
        when (requestCode) {
            1554 ->                //Picture from a list of picked paths
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("_data_plain_path_list")) {
                        val filePathList =
                            data.getSerializableExtra("_data_plain_path_list") as HashMap<Int, String>?
                        if (!filePathList.isNullOrEmpty()) {
                            // Reads the entry with key 1, not the first entry in iteration order;
                            // a missing value becomes "".
                            path = filePathList[1]
                            if (path.isNullOrEmpty()) path = ""
                            // For "/sdcard/a/img.jpg", the extension is ".jpg" and the file name
                            // is "img.jpg".
                            val imageExtension = path.substring(path.lastIndexOf("."))
                            fileName = path.substring(path.lastIndexOf("/") + 1)
                            val imageFile = File(path)
                            // File.length returns bytes, and integer division by 1024 truncates,
                            // so 2500 bytes gives 2. A missing file reports 0.
                            val imageSize: Int = (imageFile.length() / 1024).toInt()
                            setPictureInfo(
                                this,
                                path,
                                imageExtension,
                                fileName,
                                imageSize
                            )
                            findViewById<AppCompatTextView>(R.id.doneButton).visibility = View.VISIBLE
                        }
                    }
                }
            // Here the done button appears whenever the result is OK, even if the "_data" extra is
            // absent.
            1548 ->                //Picture from a single path
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("_data")) {
                        path = data.getStringExtra("_data")
                        val imageExtension = path?.substring(path.lastIndexOf("."))
                        fileName = path?.substring(path.lastIndexOf("/") + 1)
                        val imageFile = if (path != null) File(path) else null
                        val imageSize: Int = if (imageFile != null) (imageFile.length() / 1024).toInt() else 0
                        setPictureInfo(
                            this,
                            path,
                            imageExtension,
                            fileName,
                            imageSize
                        )
                    }
                    findViewById<AppCompatTextView>(R.id.doneButton).visibility = View.VISIBLE
                }
            // The result code is not checked here; the picture only changes when the editor
            // reports is_image_edited as true.
            1903 -> {              //Edited picture
                path = data?.getStringExtra("output_path")
                if (path.isNullOrEmpty()) path = ""
                val editedImage = data?.getBooleanExtra("is_image_edited", false)
                if (editedImage == true) {
                    // Published before setPictureInfo, whose showPicture clears the value and, for
                    // a local path, sets it again.
                    viewModel.picturePathLiveData.value = path
                    val imageExtension = path.substring(path.lastIndexOf("."))
                    fileName = path.substring(path.lastIndexOf("/") + 1)
                    val imageFile = File(path)
                    val imageSize: Int = (imageFile.length() / 1024).toInt()
                    setPictureInfo(
                        this,
                        path,
                        imageExtension,
                        fileName,
                        imageSize
                    )
                }
            }
            214 -> if (resultCode == Activity.RESULT_OK) {    //Picture from the file repository
                if (data != null && data.hasExtra("data")) {
                    // This local shadows the Intent parameter of the same name.
                    val data = data.getParcelableExtra<CloudFile>("data")
                    // Entered only when url is non-empty, so path comes from url; thumbUrl and
                    // then "" are fallbacks.
                    if (!data?.url.isNullOrEmpty()) {
                        path = if (data?.url.isNullOrBlank()) {
                            if (data?.thumbUrl.isNullOrBlank()) "" else data?.thumbUrl
                        } else {
                            data?.url
                        }
                        if (path == null) {
                            path = data?.thumbUrl
                            if (path.isNullOrEmpty())
                                path = ""
                        }
                        val imageExtension = data?.extension
                        fileName = data?.originalFileName
                        // Size comes from the repository record rather than from a local file, and
                        // cloud is passed as true.
                        val fileSize = data?.sizeInKB
                        setPictureInfo(
                            this,
                            path,
                            imageExtension,
                            fileName,
                            fileSize?.toInt() ?: 0,
                            true
                        )
                    }
                }
                // Shown on an OK result whether or not a CloudFile arrived.
                findViewById<AppCompatTextView>(R.id.doneButton).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Order matters: the extras are read first, then the layout is set, and the view model is
     * created before anything that shows a picture or observes LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a default result so that leaving the screen without a later setResult returns 0.
        setResult(defaultResultCode)
        intent?.run {
            recordId = getStringExtra("RecordID")
            typeId = getStringExtra("TypeID")
            controlName = getStringExtra("ControlName")
            recordDisplayPicture = getStringExtra("RecordDisplayPicture")
            picturePickMode = getBooleanExtra("PicturePickMode", false)
        }
        setContentView(R.layout.activity_update_picture)
        // Created after setContentView and before showPicture, which writes to the view model.
        viewModel = ViewModelProvider(this, factory).get(UpdatePictureViewModel::class.java)

        //Show the record's current picture
        if (!recordDisplayPicture.isNullOrEmpty()) {
            // Shows the record's existing picture, either a remote URL or a local path, before the
            // user chooses a new one.
            showPicture(recordDisplayPicture!!)
        }
        // In pick mode, only the face update button is shown. Its listener is triggered at once
        // through performClick, so it runs as soon as the screen opens.
        if (picturePickMode) {
            findViewById<AppCompatTextView>(R.id.faceUpdateButton).visibility = View.VISIBLE
            val faceUpdateButtonOnClickListener =
                PictureClickListener(this, 0)
            findViewById<AppCompatTextView>(R.id.faceUpdateButton).setOnClickListener(faceUpdateButtonOnClickListener)
            findViewById<AppCompatTextView>(R.id.faceUpdateButton).performClick()
        } else {
            // Otherwise, the picture source container is shown and each source button gets a
            // PictureClickListener with its own integer.
            findViewById<ConstraintLayout>(R.id.picturesContainer).visibility = View.VISIBLE
            // The ?. call skips any of these three views that is missing from the layout.
            findViewById<View>(R.id.btnCameraImage)?.setOnClickListener(
                PictureClickListener(
                    this,
                    1
                )
            )
            findViewById<View>(R.id.btnGalleryImage)?.setOnClickListener(
                PictureClickListener(
                    this,
                    2
                )
            )
            findViewById<View>(R.id.btnRepository)?.setOnClickListener(
                PictureClickListener(
                    this,
                    3
                )
            )
        }
        // Registered after the initial showPicture. LiveData still delivers the latest value once
        // the activity is started, so a path set earlier reaches the observer.
        viewModel.picturePathLiveData.observe(
            this,
            PictureObserver(this, 0)
        )

        // The back, done and edit buttons share PictureClickListener and differ only by their
        // integer argument.
        findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(
            PictureClickListener(
                this,
                4
            )
        )
        // The done button starts hidden in some flows; onActivityResult makes it visible after a
        // source returns OK.
        findViewById<AppCompatTextView>(R.id.doneButton).setOnClickListener(
            PictureClickListener(
                this,
                5
            )
        )
        findViewById<ImageView>(R.id.imageEditButton).setOnClickListener(
            PictureClickListener(
                this,
                6
            )
        )

        // Observe picture info
        viewModel.pictureInfoLiveData.observe(
            this,
            PictureObserver(this, 1)
        )
    }
}
