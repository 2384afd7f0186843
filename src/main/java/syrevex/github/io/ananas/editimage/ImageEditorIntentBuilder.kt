/*
 * Collects editor options as boolean extras on one intent and, in build, adds the two path extras
 * after checking both are non-empty. Every option method writes into the same intent d and returns
 * the builder, so calls chain; build returns that same object, and options set after build still
 * change it. For example, a builder on "/a.jpg" and "/b.jpg" with withCropFeature() then build()
 * gives crop_feature true, source_path "/a.jpg" and output_path "/b.jpg". EditImageActivity reads
 * only the two path extras.
 */
package syrevex.github.io.ananas.editimage

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens [EditImageActivity] on [sourcePath] and saves to [outputPath]; each
 * feature call switches on one editing tool.
 */
open class ImageEditorIntentBuilder(
    private val context: Context,
    private val sourcePath: String?,
    private val outputPath: String?,
    intent: Intent?
) {

    /**
     * A caller's intent keeps its own target and extras and gets the options added to it; without
     * one, a new intent targets EditImageActivity.
     */
    @JvmField
    val d: Intent = intent ?: Intent(context, EditImageActivity::class.java)

    constructor(context: Context, sourcePath: String?, outputPath: String?) :
        this(context, sourcePath, outputPath, null)

    /** Java callers pass the intent (or null for a new one) and a flags word that is not used. */
    constructor(context: Context, sourcePath: String?, outputPath: String?, intent: Intent?, flags: Int) :
        this(context, sourcePath, outputPath, intent)

    /**
     * Options are only ever switched on; calling one twice just writes true again.
     */
    private fun feature(name: String): ImageEditorIntentBuilder {
        d.putExtra(name, true)
        return this
    }

    fun withPaintFeature() = feature(PAINT_FEATURE)
    fun withFilterFeature() = feature(FILTER_FEATURE)
    fun withRotateFeature() = feature(ROTATE_FEATURE)
    fun withCropFeature() = feature(CROP_FEATURE)
    fun withBrightnessFeature() = feature(BRIGHTNESS_FEATURE)
    fun withSaturationFeature() = feature(SATURATION_FEATURE)
    fun withBeautyFeature() = feature(BEAUTY_FEATURE)
    fun withAddText() = feature(ADD_TEXT_FEATURE)

    fun forcePortrait(isForcePortrait: Boolean): ImageEditorIntentBuilder {
        d.putExtra(FORCE_PORTRAIT, isForcePortrait)
        return this
    }

    fun setSupportActionBarVisibility(isVisible: Boolean): ImageEditorIntentBuilder {
        d.putExtra(SUPPORT_ACTION_BAR_VISIBILITY, isVisible)
        return this
    }

    /** The intent, with the source and output paths; both must be given. */
    fun build(): Intent {
        // Both checks run before any path extra is written, so a failed build leaves the intent
        // with only the option extras.
        if (sourcePath.isNullOrEmpty()) throw IllegalStateException("Source image path is required")
        if (outputPath.isNullOrEmpty()) throw IllegalStateException("Output image path is required")
        d.putExtra(SOURCE_PATH, sourcePath)
        d.putExtra(OUTPUT_PATH, outputPath)
        return d
    }

    // The same calls under their short names.
    fun i() = withPaintFeature()
    fun h() = withFilterFeature()
    fun j() = withRotateFeature()
    fun g() = withCropFeature()
    fun f() = withBrightnessFeature()
    fun k() = withSaturationFeature()
    fun e() = withBeautyFeature()
    /**
     * This function adds the add-text extra; it is distinct from the property d that holds the
     * intent.
     */
    fun d() = withAddText()
    fun b(isForcePortrait: Boolean) = forcePortrait(isForcePortrait)
    fun c(isVisible: Boolean) = setSupportActionBarVisibility(isVisible)
    fun a() = build()

    companion object {
        const val SOURCE_PATH = "source_path"
        const val OUTPUT_PATH = "output_path"
        const val PAINT_FEATURE = "paint_feature"
        const val FILTER_FEATURE = "filter_feature"
        const val ROTATE_FEATURE = "rotate_feature"
        const val CROP_FEATURE = "crop_feature"
        const val BRIGHTNESS_FEATURE = "brightness_feature"
        const val SATURATION_FEATURE = "saturation_feature"
        const val BEAUTY_FEATURE = "beauty_feature"
        const val ADD_TEXT_FEATURE = "add_text_feature"
        const val FORCE_PORTRAIT = "force_portrait"
        const val SUPPORT_ACTION_BAR_VISIBILITY = "support_action_bar_visibility"
    }
}
