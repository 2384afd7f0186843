/*
 * Shows a swipeable, zoomable full-screen pager of photos loaded from URL strings passed in the
 * intent, with a position counter and an optional menu. start builds the intent from the list and
 * the chosen URL. onCreate reads the extras, closes with a toast when there are no URLs, and
 * installs the pager at the requested page. A page listener keeps currentPosition and the counter
 * in step as the user swipes. The back, download and share controls are wired to
 * PhotoListClickListener with codes 0, 1 and 2, and photoUrls and currentPosition are exposed as
 * @JvmField fields.
 */
package com.caltedor.android.view.capture

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity

import app.form.FieldUtils
import app.capture.listeners.PhotoListClickListener

import uk.co.senab.photoview.PhotoView

class PhotoListPreviewActivity : AppBaseActivity() {

    @JvmField var photoUrls: ArrayList<String>? = null
    @JvmField var currentPosition = defaultPosition

    companion object {

        const val defaultPosition = 0
        /**
         * indexOf returns -1 when selectedUrl is not in the list, and that value is passed on
         * unchanged as the position.
         */
        fun start(
            context: Context,
            urlList: ArrayList<String>,
            selectedUrl: String,
            isMenuActive: Boolean
        ) {
            val position = urlList.indexOf(selectedUrl)
            val intent = Intent(context, PhotoListPreviewActivity::class.java).apply {
                putExtra("UrlList", urlList)
                putExtra("Position", position)
                putExtra("MenuIsActive", isMenuActive)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_list_preview)

        val intent = intent
        photoUrls = intent.getStringArrayListExtra("UrlList")
        currentPosition = intent.getIntExtra("Position", defaultPosition)

        // The menu stays visible only when MenuIsActive is true.
        if (!intent.getBooleanExtra(
                "MenuIsActive",
                false
            )
        ) findViewById<LinearLayout>(R.id.menuLayout).visibility = View.GONE
        // Returning right after finish stops the pager from being set up with no pages.
        if (photoUrls == null || photoUrls!!.isEmpty()) {
            Toast.makeText(
                this,
                R.string.something_went_wrong_try_again,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        val adapter = PhotoPagerAdapter(photoUrls ?: ArrayList())
        findViewById<ViewPager>(R.id.pager).adapter = adapter
        // Passing false jumps straight to the page without a scroll animation.
        findViewById<ViewPager>(R.id.pager).setCurrentItem(currentPosition, false)
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The counter is 1-based; for example, position 2 shows "3".
            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.currentPhotoNumber).text =
                    (position + 1).toString()
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<TextView>(R.id.currentPhotoNumber).text =
            (currentPosition + 1).toString()

        findViewById<ImageView>(R.id.navBack).setOnClickListener(
            PhotoListClickListener(
                this,
                0
            )
        )
        findViewById<FrameLayout>(R.id.menuItemDownload).setOnClickListener(
            PhotoListClickListener(
                this,
                1
            )
        )
        findViewById<FrameLayout>(R.id.menuItemShare).setOnClickListener(
            PhotoListClickListener(
                this,
                2
            )
        )
    }

    /**
     * Creates one inflated page per URL; the page's root view also serves as the key object the
     * ViewPager tracks.
     */
    inner class PhotoPagerAdapter(private val photoUrls: ArrayList<String>) : PagerAdapter() {
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            // Both destroyItem and isViewFromObject cast the key to ConstraintLayout, so
            // photo_preview_layout's root must be one.
            container.removeView(obj as ConstraintLayout)
        }

        /**
         * Refreshes the total-count label each time the ViewPager asks for the count.
         */
        override fun getCount(): Int {
            findViewById<TextView>(R.id.totalPhotoCount).text =
                photoUrls.size.toString()
            return photoUrls.size
        }

        override fun isViewFromObject(
            view: View,
            obj: Any
        ): Boolean {
            return view == obj as ConstraintLayout
        }

        /**
         * Inflates with attachToRoot false, then adds the view by hand, as PagerAdapter expects. A
         * spinning progress drawable is the placeholder while Glide loads, with an error image, a
         * 20000 ms timeout and a crossfade.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater =
                LayoutInflater.from(this@PhotoListPreviewActivity)
            val layout = inflater.inflate(
                R.layout.photo_preview_layout,
                container,
                false
            )
            val imageView = layout.findViewById<PhotoView>(R.id.iv)

            val progressDrawable =
                CircularProgressDrawable(this@PhotoListPreviewActivity)
            progressDrawable.setStrokeWidth(5.0f)
            progressDrawable.setCenterRadius(40.0f)
            progressDrawable.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW)
            progressDrawable.start()
            Glide.with(this@PhotoListPreviewActivity).load(photoUrls[position])
                .placeholder(progressDrawable)
                .apply(
                    FieldUtils.defaultOptions().error(R.drawable.photo_placeholder).timeout(20000)
                ).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            container.addView(layout)
            return layout
        }
    }
}
