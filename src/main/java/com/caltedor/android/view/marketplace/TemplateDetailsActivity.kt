package com.caltedor.android.view.marketplace

import app.marketplace.list.ReviewAdapter
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.controls.AppBarOffsetListener
import app.base.ItemClickListener
import app.base.toJson
import app.marketplace2.NameSubmitCallback
import app.marketplace2.ReviewCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.model.marketplace.ParamSaveReview
import com.caltedor.android.model.marketplace.Review
import com.caltedor.android.model.marketplace.ScreenShot
import com.caltedor.android.view.capture.PhotoListPreviewActivity
import com.caltedor.android.view.youtube.YoutubeActivity
import com.google.android.material.appbar.AppBarLayout
import app.dialog.WaitLoaderDialog
import app.ui.util.IdListHelper
import kotlinx.coroutines.launch
import templatedetails.TemplateClickListener
import templatedetails.TemplateDetailsObserver
import app.workflow.AppUtils
import app.workflow.ImageUtils
import marketplace.viewmodel.CheckAppNameAndInstallCoroutine
import marketplace.viewmodel.TemplateDetailsViewModel

/**
 * Detail screen for one marketplace template, acting as the click target for screenshot items, the
 * review source and sink, and the receiver of a submitted app name; onCreate must run first, since
 * it assigns viewModel and resolves the colours and typefaces.
 */
internal class TemplateDetailsActivity : AppBaseActivity(), ItemClickListener, ReviewCallback, NameSubmitCallback {

    /**
     * Assigned in onCreate before the layout is set, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TemplateDetailsViewModel

    @JvmField var listAdapter: ReviewAdapter? = null
    /**
     * Stays 0 until onCreate resolves it from resources, as does redColor; the typefaces below
     * stay null until then.
     */
    @JvmField var greenColor: Int = 0
    @JvmField var redColor: Int = 0
    @JvmField var boldTypeface: Typeface? = null
    @JvmField var regularTypeface: Typeface? = null
    @JvmField var isActive = false
    @JvmField var templateId: String? = null
    @JvmField var helper: WaitLoaderDialog? = null

    /**
     * Builds a new Review on every read from whatever the rating bar and comment view hold at that
     * moment, so nothing is cached between calls.
     */
    override val review: Review
        get() {
            val review = Review()
            val ratingBar = findViewById<RatingBar>(R.id.rating)
            val myComment = findViewById<AppCompatTextView>(R.id.myComment)
            review.rating = ratingBar.rating
            review.message = myComment.text.toString()
            return review
        }

    /**
     * Holds the last mode passed to setTopBarMode; its starting value of 2 matches the mode
     * onCreate then applies.
     */
    @JvmField var topBarMode: Int = 2
    /**
     * An inner class, so the animator can reach the activity's findViewById and write topBarMode
     * directly.
     */
    @JvmField val topBarAnimator = TopBarAnimator()
    inner class TopBarAnimator {
        // Mode 1 shows the top bar over the header view; modes 0 and 2 fade it back out
        fun setTopBarMode(mode: Int) {
            // Stored before the switch, so a value other than 0, 1 or 2 is still recorded but
            // starts no animation.
            topBarMode = mode
            when (mode) {
                // Modes 0 and 2 run the same 500 ms cross-fade, and only the stored topBarMode
                // tells them apart; mode 1 runs the reverse fade in half the time.
                0 -> {
                    ViewCompat.animate(findViewById<ConstraintLayout>(R.id.topBar))
                        .setDuration(500).alpha(0f).start()
                    ViewCompat.animate(findViewById<FrameLayout>(R.id.topView))
                        .setDuration(500).alpha(1f).start()
                }
                1 -> {
                    ViewCompat.animate(findViewById<ConstraintLayout>(R.id.topBar))
                        .alpha(1f).setDuration(250).start()
                    ViewCompat.animate(findViewById<FrameLayout>(R.id.topView))
                        .alpha(0f).setDuration(250).start()
                }
                2 -> {
                    ViewCompat.animate(findViewById<ConstraintLayout>(R.id.topBar))
                        .setDuration(500).alpha(0f).start()
                    ViewCompat.animate(findViewById<FrameLayout>(R.id.topView))
                        .setDuration(500).alpha(1f).start()
                }
            }
        }
    }

    // Banner fills the screen width with a 222:135 aspect ratio
    private fun resizeBanner() {
        // Multiplying before dividing keeps the integer maths exact enough: a 1080 px wide screen
        // gives 1080 * 135 / 222 = 145800 / 222 = 656 px, whereas 135 / 222 alone would truncate
        // to 0.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.widthPixels * 135 / 222
        // The layout params are changed in place, which does not remeasure the view by itself, so
        // requestLayout is needed afterwards.
        findViewById<AppCompatImageView>(R.id.templateBannerIv).layoutParams.width = metrics.widthPixels
        findViewById<AppCompatImageView>(R.id.templateBannerIv).layoutParams.height = height
        findViewById<AppCompatImageView>(R.id.templateBannerIv).requestLayout()
    }

    // Review and Feedback
    override fun setReview(review: Review) {
        // After a review is set, the feedback prompt is hidden and the stored comment is shown in
        // its place, with the rating bar set to the submitted value.
        findViewById<AppCompatTextView>(R.id.feedbackTitle).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.myComment).visibility = View.VISIBLE
        findViewById<RatingBar>(R.id.rating).rating = review.rating
        findViewById<AppCompatTextView>(R.id.myComment).text = review.message ?: ""
        Toast.makeText(this, R.string.review_submitted, Toast.LENGTH_LONG).show()
        // The review is queued for the sync manager rather than sent directly, and startSync() is then
        // asked to push the queue right away. A null message is sent as an empty string, matching
        // what is shown in myComment.
        viewModel.syncManager.queueRecord("AddTemplateReview", ParamSaveReview (review.rating, review.message?:"", viewModel.templateId).toJson(), 1)
        viewModel.syncManager.startSync()
    }

    override fun onNameSubmitted(name: String) {
        // The name check runs in the view model's scope; the coroutine object is built and then
        // invoked, and nothing is returned to this callback.
        viewModel.scope.launch {
            CheckAppNameAndInstallCoroutine(viewModel, name)()
        }
    }


    /**
     * Recomputes the banner size because the screen width changes on rotation; Android calls this
     * only for configuration changes the activity declares it handles itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeBanner()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TemplateDetailsViewModel::class.java)
        setContentView(R.layout.activity_app_details)
        // Has to come after setContentView, because it looks up templateBannerIv in the inflated
        // layout.
        resizeBanner()

        // Resolved before the price status below, which picks between these colours and typefaces.
        greenColor = ContextCompat.getColor(this, R.color.textColorGreen)
        redColor = ContextCompat.getColor(this, R.color.textColorRed)
        boldTypeface = ResourcesCompat.getFont(this, R.font.roboto_medium)
        regularTypeface = ResourcesCompat.getFont(this, R.font.roboto)

        // Each helper gets this activity plus an integer code; the six observers below each get a
        // distinct code from 0 to 5, paired with the LiveData they are registered on.
        findViewById<ImageView>(R.id.navBackToolbar).setOnClickListener(TemplateClickListener(this, 0))
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarOffsetListener(this))

        topBarAnimator.setTopBarMode(2)

        // Observers are bound to this activity's lifecycle, so LiveData delivers values only while
        // it is started and drops them when it is destroyed.
        viewModel.installStateLiveData.observe(this, TemplateDetailsObserver(this, 0))
        viewModel.appNameErrorLiveData.observe(this, TemplateDetailsObserver(this, 1))
        viewModel.appLiveData.observe(this, TemplateDetailsObserver(this, 2))
        viewModel.loadingLiveData.observe(this, TemplateDetailsObserver(this, 3))
        viewModel.templateLiveData.observe(this, TemplateDetailsObserver(this, 4))
        viewModel.viewState.observe(this, TemplateDetailsObserver(this, 5))

        val intent = this.intent
        // Every extra has a default: missing strings become empty, missing numbers 0 or 0f and the
        // privilege flag false, so the screen still fills in when the intent carries none of them.
        val userId = intent.getStringExtra("UserId") ?: ""
        val appId = intent.getLongExtra("ClientId", 0)
        val hasLoaded = intent.getBooleanExtra("AppCreatePrivilege", false)
        // This local shadows the templateId field, which this method leaves unchanged.
        val templateId = intent.getStringExtra("AppTemplateId") ?: ""
        val appTemplateTitle = intent.getStringExtra("AppTemplateTitle") ?: ""
        val appTemplateSubTitle = intent.getStringExtra("AppTemplateSubTitle") ?: ""
        val appTemplateIcon =  intent.getStringExtra("AppTemplateIcon") ?: ""
        val appTemplateBanner =  intent.getStringExtra("AppTemplateBanner") ?: ""
        val appTemplateSeller =  intent.getStringExtra("AppTemplateSeller") ?: ""
        val appTemplateRating =  intent.getFloatExtra("AppTemplateRating", 0f)
        val appTemplatePricing =  intent.getFloatExtra("AppTemplatePricing", 0f)

        // The request parameters are set before the trigger value, so they are already in place
        // when templateIdTrigger changes.
        viewModel.setRequestParams(userId, appId, templateId, hasLoaded)
        viewModel.templateIdTrigger.value = templateId

        // One initials avatar serves as both placeholder and error image for the icon and the
        // banner.
        val initialDrawable = ImageUtils.makeInitialsAvatar(this, appTemplateTitle, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.transparent), 2)
        // Glide.with(this) ties both loads to this activity's lifecycle; only the icon is
        // centre-cropped and then given 16 px rounded corners.
        Glide.with(this).asDrawable().load(appTemplateIcon).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(RequestOptions.placeholderOf(initialDrawable).error(initialDrawable).transform(CenterCrop(), RoundedCorners(16))).into(findViewById<AppCompatImageView>(R.id.templateIconIv))
        Glide.with(this).asDrawable().load(appTemplateBanner).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(RequestOptions.placeholderOf(initialDrawable).error(initialDrawable)).into(findViewById<AppCompatImageView>(R.id.templateBannerIv))
        findViewById<AppCompatTextView>(R.id.templateTitle).text = appTemplateTitle
        findViewById<AppCompatTextView>(R.id.templateDescription).text = appTemplateSubTitle
        findViewById<AppCompatTextView>(R.id.templateSeller).text = appTemplateSeller
        findViewById<RatingBar>(R.id.ratingBar).rating = appTemplateRating
        // String.format uses the default locale, so the decimal separator of the rating follows
        // the device settings.
        findViewById<AppCompatTextView>(R.id.templateRatings).text = String.format(getString(R.string.str_rating), appTemplateRating)
        // Only an exact 0f counts as free; any other price is shown in red bold through
        // pricing_format, with Float.toString giving for example "4.99" for 4.99f and "5.0" for
        // 5f.
        if (appTemplatePricing == 0f) {
            findViewById<AppCompatTextView>(R.id.templatePriceStatus).setTextColor(greenColor)
            findViewById<AppCompatTextView>(R.id.templatePriceStatus).typeface = regularTypeface
            findViewById<AppCompatTextView>(R.id.templatePriceStatus).text = getString(R.string.free)
        }
        else {
            findViewById<AppCompatTextView>(R.id.templatePriceStatus).setTextColor(redColor)
            findViewById<AppCompatTextView>(R.id.templatePriceStatus).typeface = boldTypeface
            findViewById<AppCompatTextView>(R.id.templatePriceStatus).text = getString(R.string.pricing_format, appTemplatePricing.toString())
        }
    }


    override fun onItemClick(view: View, childPosition: Int, groupPosition: Int, itemType: Int, item: Any?, position: Int) {
        // 43 is the template screenshot item type
        if (itemType == 43) {
            // An unchecked cast, so an item of type 43 that is null or not a ScreenShot throws
            // here.
            val screenShot = item as ScreenShot
            val screenShotUrl = screenShot.screenShotUrl
            val youtubeInfo = AppUtils.parseYoutubeLink(screenShotUrl)
            // A link that parses as YouTube opens the player at the parsed offset, but only when
            // it yields a non-empty video id; otherwise the tap does nothing.
            if (youtubeInfo != null) {
                val videoId = youtubeInfo.videoId
                val seconds = youtubeInfo.seconds
                if (!videoId.isNullOrEmpty()) {
                    YoutubeActivity.start(this, videoId, seconds)
                }
            }
            else {
                // Otherwise the gallery is built from the template's screenshots with every
                // YouTube link removed and the rest passed through IdListHelper.unique.
                var screenShots: List<ScreenShot>? = viewModel.appTemplate.templateScreenshots
                screenShots = screenShots?.filter { AppUtils.parseYoutubeLink(it.screenShotUrl) == null }
                screenShots = screenShots?.let { IdListHelper.unique(it) }
                if (!screenShots.isNullOrEmpty()) {
                    val urlList = screenShots.map { it.screenShotUrl }
                    // The start position is the tapped URL's index in the filtered list, -1 when
                    // absent; for example [image A, video, image B] with B tapped gives urlList
                    // [A, B] and position 1.
                    val pos = urlList.indexOf(screenShotUrl ?: "")
                    val previewIntent = Intent(this, PhotoListPreviewActivity::class.java)
                    // Wrapped in an ArrayList so the list can go into the intent as a Serializable
                    // extra.
                    previewIntent.putExtra("UrlList", ArrayList(urlList))
                    previewIntent.putExtra("Position", pos)
                    previewIntent.putExtra("MenuIsActive", false)
                    startActivity(previewIntent)
                }
            }
        }
    }

    /**
     * Returning null supplies no name to prefill.
     */
    override fun getInitialName(): String? = null

    /**
     * modeHidden has the same value as topBarMode's starting value and as the literal mode
     * onCreate passes to setTopBarMode.
     */
    companion object {
        /** The top-bar mode the screen starts in, with the bar hidden. */
        const val modeHidden = 2
    }
}
