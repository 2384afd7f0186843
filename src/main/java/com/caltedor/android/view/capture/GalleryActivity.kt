/*
 * Shows a three-column grid of device images, plus videos when the intent allows them, read from
 * MediaStore, and hands the chosen file paths back as an activity result. onCreate reads the
 * intent extras and builds the header, then loads items at once if the storage permission is
 * already held, or later from onRequestPermissionsResult once it is granted. The activity owns the
 * selection state (selectedItems, seqCounter and selectedCount), which the view holder's click
 * handler updates and returnSelectedPaths reads. In single mode one tap sets the result and goes
 * back. In multiple mode the header tracks a running count against a cap of 25.
 */
package com.caltedor.android.view.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContentResolverCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.GalleryItem
import com.caltedor.android.model.ThemeCollection

import app.util.ActivityWindowHelper

import app.workflow.AppUtils
import app.workflow.ImageUtils

import app.ui.list.RequestUtils

import app.capture.listeners.GalleryClickListener

import java.io.File
import java.util.Locale

class GalleryActivity : ThemeActivity() {

    /**
     * Transparent oval used as the background of every selection badge; GalleryViewHolder's init
     * reads it, so it must be assigned before any holder is created.
     */
    private lateinit var circleBackground: ShapeDrawable
    /**
     * Picks already made elsewhere, from EXTRA_TOTAL_SELECTED, so the 25 cap counts them as well
     * as picks made here.
     */
    private var initialSelectedCount = 0
    /**
     * In multiple mode this equals initialSelectedCount plus selectedItems.size; a new selection
     * is refused once it reaches 25.
     */
    private var selectedCount = 0
    /**
     * Last order number handed out; after a deselection it is reset to the remaining count so the
     * next pick continues the sequence.
     */
    private var seqCounter = 0
    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    private var multipleAllowed = false
    private var videoAllowed = false
    /**
     * Kept in tap order; after any deselection, position i holds the item whose seqNo is i + 1.
     */
    private val selectedItems = ArrayList<GalleryItem>()
    private var adapter: GalleryAdapter? = null
    /**
     * Queries image paths and then, if allowed, video paths through ContentResolverCompat, asking
     * only for the DATA column and ordering by DATE_ADDED. All images come before all videos, so
     * the two kinds are not merged by date. Builds the adapter from the combined list and swaps in
     * the empty-state layout when nothing was found.
     */
    private fun loadGalleryItems() {
        val galleryItems = ArrayList<GalleryItem>()
        val none = ImageUtils.NONE
        GalleryItem.increment = 0
        var projection: Array<String>
        val sdCardUris: MutableList<GalleryItem>
        //IMAGES
        var column = MediaStore.MediaColumns.DATA
        projection = arrayOf<String>(column)
        var OrderBy = MediaStore.Images.Media.DATE_ADDED + (if (!AppUtils.isBlank("DESC") ) " DESC" else "")
        var sdCardUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var sdCardCursor: Cursor? = ContentResolverCompat.query(
            contentResolver,
            sdCardUri,
            projection,
            null,
            null,
            OrderBy, null
        )
        sdCardUris = ArrayList()
        // A null or empty cursor skips the loop and leaves the list empty, which leads to the
        // no-data layout below.
        while (sdCardCursor != null && sdCardCursor.count > 0 && sdCardCursor.moveToNext()) {
            val sdCardColumnsIndex =
                sdCardCursor.getColumnIndex(column)
            val item = GalleryItem()
            item.sdCardPath = sdCardCursor.getString(sdCardColumnsIndex)
            // DATA can be null; the item then has no file, and the click handler skips the size
            // check because the path is blank.
            if (item.sdCardPath != null) {
                val filePath = item.sdCardPath
                item.file = File(filePath)
            }
            sdCardUris.add(item)
        }
        // Closed here so the cursor is released before the video query reuses the variable.
        if (sdCardCursor != null && !sdCardCursor.isClosed) {
            sdCardCursor.close()
        }
        if (sdCardUris != null && sdCardUris.size > 0) {
            galleryItems.addAll(sdCardUris)
        }

        // Same flow as for images, except each item is flagged isVideo, which later picks the
        // video icon and the 100 MB limit.
        if (videoAllowed) {
            //VIDEOS

            GalleryItem.increment = 0
            column = MediaStore.MediaColumns.DATA
            projection = arrayOf<String>(column)
            OrderBy = MediaStore.Video.Media.DATE_ADDED + (if (!AppUtils.isBlank( "DESC")) " DESC" else "")
            sdCardUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            sdCardCursor = ContentResolverCompat.query(
                contentResolver,
                sdCardUri,
                projection,
                null,
                null,
                OrderBy, null
            )
            val videos: MutableList<GalleryItem> = ArrayList()
            while (sdCardCursor != null && sdCardCursor.count > 0 && sdCardCursor.moveToNext()) {
                val sdCardColumnsIndex =
                    sdCardCursor.getColumnIndex(column)
                val item = GalleryItem()
                item.isVideo = true
                item.sdCardPath = sdCardCursor.getString(sdCardColumnsIndex)
                if (item.sdCardPath != null) {
                    val filePath = item.sdCardPath
                    item.file = File(filePath)
                }
                videos.add(item)
            }
            if (sdCardCursor != null && !sdCardCursor.isClosed) {
                sdCardCursor.close()
            }
            if (videos != null && videos.size > 0) {
                galleryItems.addAll(videos)
            }
        }
        val layoutInflater = layoutInflater
        adapter = GalleryAdapter(layoutInflater, galleryItems)
        findViewById<RecyclerView>(R.id.galleryItemsView).adapter = adapter
        // An empty list hides the grid and shows noDataLayout instead.
        if (galleryItems.isEmpty()) {
            findViewById<RecyclerView>(R.id.galleryItemsView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.galleryItemsView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.GONE
        }
    }

    /**
     * Collects sdCardPath from each selected item, in tap order, into EXTRA_RESULT_PATHS. For
     * example, picks B then A give [B, A] with RESULT_OK. With no picks it sets RESULT_CANCELED
     * without the intent. It does not finish the activity itself.
     */
    fun returnSelectedPaths() {
        val resultIntent = Intent()
        val items = ArrayList<String>()
        for (item in selectedItems) {
            items.add(item.sdCardPath)
        }
        resultIntent.putExtra(EXTRA_RESULT_PATHS, items)
        if (items.size > 0) {
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Extras are read before loadGalleryItems can run, because that method reads videoAllowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        multipleAllowed =
            intent.getBooleanExtra(EXTRA_MULTIPLE_ALLOWED, false)
        videoAllowed =
            intent.getBooleanExtra(EXTRA_VIDEO_ALLOWED, false)
        initialSelectedCount =
            intent.getIntExtra(EXTRA_TOTAL_SELECTED, 0)
        selectedCount = initialSelectedCount
        val currentModuleId =
            intent.getIntExtra(EXTRA_CURRENT_MODULE, 1)
        findViewById<RecyclerView>(R.id.galleryItemsView).setLayoutManager(
            GridLayoutManager(this, 3)
        )
        findViewById<ImageView>(R.id.navBack).setOnClickListener(
            GalleryClickListener(
                this,
                0
            )
        )
        // In multiple mode the title ends as the count against the cap; for example, 3 earlier
        // picks show "3/25".
        if (multipleAllowed) {
            findViewById<AppCompatTextView>(R.id.titleTextView).setText(R.string.str_gallery_title_more)
            findViewById<TextView>(R.id.titleTextView).text = String.format(
                Locale.ENGLISH, "%d/%d",
                initialSelectedCount, 25
            )
        } else {
            findViewById<AppCompatTextView>(R.id.titleTextView).setText(R.string.str_gallery_title_one)
        }
        // Above API 28 it asks for READ_EXTERNAL_STORAGE, and on API 28 or lower for
        // WRITE_EXTERNAL_STORAGE.
        val perm = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ActivityWindowHelper.hasPermission(
                this,
                perm
            )
        ) {
            loadGalleryItems()
        } else {
            // Request code 100 is matched in onRequestPermissionsResult, which then loads the
            // grid.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(perm),
                100
            )
        }
        circleBackground = ShapeDrawable()
        circleBackground.shape = OvalShape()
        circleBackground.paint.color = Color.TRANSPARENT
        findViewById<AppCompatTextView>(R.id.doneButton).setOnClickListener(
            GalleryClickListener(
                this,
                1
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial or an empty result shows a toast and
        // closes the picker.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                loadGalleryItems()
            } else {
                Toast.makeText(
                    this,
                    R.string.perm_for_gallery,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Binds the items built by loadGalleryItems to grid cells; the item list is shared with the
     * activity's selection state.
     */
    inner class GalleryAdapter(
        private val inflater: LayoutInflater,
        private val items: ArrayList<GalleryItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Loads the thumbnail through Glide with a light-gray request option. The number badge
         * appears only in multiple mode for selected items. The icon shows the media type, and the
         * label shows the file size.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val galleryViewHolder = holder as GalleryViewHolder
            val currentItem = items[position]
            RequestUtils.withRequestOption(
                R.color.light_gray_color,
                Glide.with(this@GalleryActivity).load(currentItem.file)
            ).into(galleryViewHolder.thumbnail)
            if (multipleAllowed && currentItem.isSelected) {
                galleryViewHolder.focusView.visibility = View.VISIBLE
                galleryViewHolder.selectionBadge.visibility = View.VISIBLE
                galleryViewHolder.selectionBadge.text = String.format(
                    Locale.ENGLISH, "%d",
                    currentItem.seqNo
                )
            } else {
                galleryViewHolder.focusView.visibility = View.GONE
                galleryViewHolder.selectionBadge.visibility = View.GONE
            }
            if (currentItem.isVideo) {
                galleryViewHolder.typeIcon.setImageResource(R.drawable.ic_video_box)
            } else {
                galleryViewHolder.typeIcon.setImageResource(R.drawable.ic_image_black_24dp)
            }
            galleryViewHolder.typeIcon.setColorFilter(
                ContextCompat.getColor(this@GalleryActivity, R.color.white)
            )
            // The size is the byte length divided by 1024 × 1024 and shown to two decimals; for
            // example, 3,145,728 bytes shows "3.00 MB".
            if (!AppUtils.isBlank(currentItem.sdCardPath) && File(currentItem.sdCardPath)
                    .exists()
            ) {
                val fileSizeInMB = String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    File(currentItem.sdCardPath).length() / (1024f * 1024f)
                )
                galleryViewHolder.sizeLabel.setText(
                    fileSizeInMB + " MB"
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemRoot = inflater.inflate(R.layout.item_gallery_image, parent, false)
            return GalleryViewHolder(itemRoot)
        }

        /**
         * Both the thumbnail and the badge send taps here, and each tap toggles selection of the
         * bound item.
         */
        inner class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {
            val thumbnail: ImageView
            val selectionBadge: TextView
            val focusView: View
            val typeIcon: ImageView
            val sizeLabel: TextView
            /**
             * Steps, in order: ignore a stale position, apply the 25-item cap to new selections,
             * reject files over the size limits, toggle and renumber, refresh this cell, then
             * either return at once or update the counter.
             */
            override fun onClick(view: View) {
                val position = adapterPosition
                // adapterPosition is negative (NO_POSITION) while the holder is not bound to an
                // item.
                if (position < 0) {
                    return
                }
                val currentItem = items[position]
                // The cap applies only when selecting; for example, 20 earlier picks plus 5 here
                // blocks a sixth, but deselecting always works.
                if (!currentItem.isSelected) {
                    if (selectedCount >= 25) {
                        val readMessage = resources.getString(
                            R.string.str_image_limit, 25
                        )
                        Toast.makeText(
                            this@GalleryActivity,
                            readMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // The File made at load time is used first; otherwise one is built from the path.
                // A blank path skips the size check.
                val file = currentItem.file
                if (file != null) {
                    val isImage = !currentItem.isVideo
                    if (currentItem.isVideo && ImageUtils.isLargerThanMegabytes(file, 100) || isImage && ImageUtils.isLargerThanMegabytes(file,
                            20)) {
                        val readMessage = if (currentItem.isVideo) resources.getString(
                            R.string.video_file_size_is_larger_than,
                            100
                        ) else resources.getString(
                            R.string.file_size_is_larger_than,
                            20
                        )
                        Toast.makeText(
                            this@GalleryActivity,
                            readMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else if (!AppUtils.isBlank(currentItem.sdCardPath)) {
                    val isImage = !currentItem.isVideo
                    if (currentItem.isVideo && ImageUtils.isLargerThanMegabytes(File(currentItem.sdCardPath), 100) ||
                        isImage && ImageUtils.isLargerThanMegabytes(File(currentItem.sdCardPath), 20)
                    ) {
                        val readMessage =
                            if (currentItem.isVideo) resources.getString(
                                R.string.video_file_size_is_larger_than,
                                100
                            ) else resources.getString(
                                R.string.file_size_is_larger_than, 20
                            )
                        Toast.makeText(
                            this@GalleryActivity,
                            readMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                currentItem.isSelected = !currentItem.isSelected
                if (currentItem.isSelected) {
                    // The new pick gets the next number; for example, the third pick gets seqNo 3.
                    currentItem.seqNo = ++seqCounter
                    selectedItems.add(currentItem)
                } else {
                    // Renumbers the remaining picks to close the gap. For example, if A=1, B=2 and
                    // C=3 and B is removed, then A=1, C=2, seqCounter becomes 2, and the next pick
                    // gets 3. Each remaining item is refreshed by its index.
                    selectedItems.remove(currentItem)
                    val itemsCount = selectedItems.size
                    for (i in 0 until itemsCount) {
                        val selectedItem = selectedItems[i]
                        selectedItem.seqNo = i + 1
                        adapter?.notifyItemChanged(selectedItem.index)
                    }
                    seqCounter = itemsCount
                }
                if (multipleAllowed && currentItem.isSelected) {
                    focusView.visibility = View.VISIBLE
                    selectionBadge.visibility = View.VISIBLE
                    selectionBadge.text = String.format(
                        Locale.ENGLISH, "%d",
                        currentItem.seqNo
                    )
                } else {
                    focusView.visibility = View.GONE
                    selectionBadge.visibility = View.GONE
                    selectionBadge.text = String.format(
                        Locale.ENGLISH, "%d", 0
                    )
                }
                // Single mode: the result is set first, then the back dispatcher leaves the
                // screen.
                if (!multipleAllowed) {
                    returnSelectedPaths()
                    this@GalleryActivity.onBackPressedDispatcher.onBackPressed()
                } else {
                    // The done button shows whenever the total, including earlier picks, is above
                    // zero.
                    selectedCount = initialSelectedCount + selectedItems.size
                    if (selectedCount > 0) {
                        findViewById<AppCompatTextView>(R.id.doneButton).visibility = View.VISIBLE
                    } else {
                        findViewById<AppCompatTextView>(R.id.doneButton).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.titleTextView).text = String.format(
                        Locale.ENGLISH, "%d/%d",
                        selectedCount, 25
                    )
                }
            }

            init {
                thumbnail = itemView.findViewById(R.id.img)
                selectionBadge = itemView.findViewById(R.id.chk)
                selectionBadge.background = circleBackground
                focusView = itemView.findViewById(R.id.focus)
                typeIcon = itemView.findViewById(R.id.type)
                sizeLabel = itemView.findViewById(R.id.size)
                selectionBadge.setOnClickListener(this)
                thumbnail.setOnClickListener(this)
            }
        }

    }

    /**
     * Intent keys, each prefixed with the class's simple name.
     */
    companion object {
        val EXTRA_RESULT_PATHS = GalleryActivity::class.java.simpleName + "_DATA"
        val EXTRA_MULTIPLE_ALLOWED = GalleryActivity::class.java.simpleName + "_MultipleAllowed"
        val EXTRA_VIDEO_ALLOWED = GalleryActivity::class.java.simpleName + "_VideoAllowed"
        val EXTRA_CURRENT_MODULE = GalleryActivity::class.java.simpleName + "_Current_Module"
        val EXTRA_TOTAL_SELECTED = GalleryActivity::class.java.simpleName + "_totalSelected"
    }
}
