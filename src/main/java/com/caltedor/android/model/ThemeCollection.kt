/*
 * Supplies the per-theme look of the app. A numeric theme color picks both an Android style
 * resource and a ThemeData record, and a set of helpers styles individual views.
 * getThemeDataForThemeColor builds a ThemeData on first request by sending the number to one
 * populate function. That function fills the loader tint, plus one TitleBar and one Body for each
 * of the four MODE_* keys, using getTitleByModeAndColor and getBodyByModeAndColor. The result is
 * kept in a process-wide map and the same instance is returned afterwards. The apply* helpers do
 * not touch that cache: each sets a font, a pixel size from dimension resources, and colors from
 * color resources or AppUtils on the view it is given.
 */
package com.caltedor.android.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.workflow.AppUtils
import com.caltedor.android.R
import androidx.core.content.ContextCompat
import app.util.ResourceUtils

/**
 * Holds no instance state. All behavior sits in its companion object, and ThemeData is the nested
 * value type it hands out.
 */
class ThemeCollection {


    /**
     * Mutable record of one theme's values: a loader tint plus one TitleBar and one Body per
     * screen mode, stored in maps keyed by the MODE_* integers. A fresh instance has empty maps. A
     * lookup by MODE_MENU, MODE_ADD, MODE_VIEW or MODE_SEARCH returns non-null only after a
     * populate function has run on it.
     */
    class ThemeData{

        /**
         * Colors and sizes for a screen's title bar. Every color starts as Color.WHITE and the
         * sizes as 20, 16 and 16. A caller sees exactly these values if getTitleByModeAndColor
         * receives a theme color outside 1..9, because it then leaves the object untouched.
         */
        class TitleBar{
            var titleBarIvTint = Color.WHITE
            var titleBarTitleColor = Color.WHITE
            var titleBarSubTitleColor = Color.WHITE

            /**
             * Sizes are plain floats. Nothing in this class converts them, so the unit is decided
             * by whoever applies them.
             */
            var titleBarTitleSize = 20f
            var titleBarSubTitleSize = 16f

            /**
             * Search field colors are kept apart from the title colors. getTitleByModeAndColor
             * gives them the same values in both of its branches, so they never vary by mode.
             */
            var titleBarSearchTextColor = Color.WHITE
            var titleBarSearchHintColor = Color.WHITE
            var titleBarSearchTextSize = 16f

            /**
             * Three indicator states: completed, not completed and working. In MODE_ADD every
             * theme sets completed and working to the same color and not completed to
             * Color.LTGRAY.
             */
            var titleBarPageIndicatorCompleted = Color.WHITE
            var titleBarPageIndicatorNotCompleted = Color.WHITE
            var titleBarPageIndicatorWorking = Color.WHITE

        }

        class Body{

            /**
             * Title, label, text and hint colors start white and are replaced by parsed default
             * strings in getBodyByModeAndColor.
             */
            var bodyTitleTextColor = Color.WHITE
            var bodyLabelTextColor = Color.WHITE
            /**
             * A separate label color for view screens. getBodyByModeAndColor fills it from
             * default_body_label_text_color_for_view, which holds the same string as the plain
             * label default, so the two can be changed independently.
             */
            var bodyLabelTextColorForView = Color.WHITE
            var bodyTextColor = Color.WHITE
            var bodyHintColor = Color.WHITE
            var bodyListTitleTextColor = Color.WHITE
            var bodyListSubTitleTextColor = Color.WHITE

            /**
             * Size fields read compile-time constants from the companion, so every new Body
             * already holds the default sizes before any assignment runs.
             */
            var bodyTitleTextSize = default_body_title_text_size
            var bodyLabelTextSize = default_body_label_text_size
            var bodyTextSize = default_body_text_size
            var bodyTextSizeForView = default_body_text_size_for_view
            var bodyListTitleTextSize = default_body_list_title_text_size
            var bodyListSubTitleTextSize = default_body_list_sub_title_text_size

            /**
             * Button colors start as Color.LTGRAY rather than white; they are the only Body colors
             * that do.
             */
            var bodyButtonTintColor = Color.LTGRAY
            var bodyButtonTextColor = Color.LTGRAY
            var bodyButtonTextSize = default_body_button_text_size

            /**
             * Two header levels, each with its own label and value size and color. Level 1
             * defaults are larger (16 label, 20 value) than level 2 (12 label, 16 value).
             */
            var itemHeader1LabelTextSize = default_item_header_1_label_text_size
            var itemHeader1LabelTextColor = Color.WHITE

            var itemHeader2LabelTextSize = default_item_header_2_label_text_size
            var itemHeader2LabelTextColor = Color.WHITE

            var itemHeader1ValueTextSize = default_item_header_1_value_text_size
            var itemHeader1ValueTextColor = Color.WHITE

            var itemHeader2ValueTextSize = default_item_header_2_value_text_size
            var itemHeader2ValueTextColor = Color.WHITE
        }

        /**
         * Defaults shared by every theme. Sizes are const floats, usable directly in field
         * initializers. Colors are hex strings that getBodyByModeAndColor passes through
         * Color.parseColor each time a Body is built. Each string must therefore stay in a format
         * parseColor accepts, or building a theme throws IllegalArgumentException.
         */
        companion object {
            /**
             * Header sizes serve both as Body field initializers and as the values
             * getBodyByModeAndColor reassigns.
             */
            const val default_item_header_1_label_text_size = 16f
            const val default_item_header_2_label_text_size = 12f
            const val default_item_header_1_value_text_size = 20f
            const val default_item_header_2_value_text_size = 16f

            /**
             * Eight-digit strings follow parseColor's #AARRGGBB form, so the two digits after #
             * are alpha; six-digit strings are fully opaque. The header 1 label and value strings
             * share the same RGB digits and differ only in that leading alpha, while the header 2
             * pair differs in RGB.
             */
            const val default_item_header_1_value_text_color = "#18394e"
            const val default_item_header_1_label_text_color = "#cc18394e"
            const val default_item_header_2_value_text_color = "#333333"
            const val default_item_header_2_label_text_color = "#979797"

            /**
             * Body sizes: title and list title are 18, label, text and list subtitle are 16, and
             * buttons are the smallest at 14.
             */
            const val default_body_title_text_size = 18f
            const val default_body_label_text_size = 16f
            const val default_body_text_size = 16f
            const val default_body_text_size_for_view = 16f
            const val default_body_list_title_text_size = 18f
            const val default_body_list_sub_title_text_size = 16f
            const val default_body_button_text_size = 14f

            /**
             * Label, label-for-view and button tint share one string, and title, text and button
             * text share another. Editing one constant still changes only the fields that read
             * that constant.
             */
            const val default_body_label_text_color = "#cc18394e"
            const val default_body_label_text_color_for_view = "#cc18394e"
            const val default_body_title_text_color = "#18394e"
            const val default_body_text_color = "#18394e"
            const val default_body_hint_color = "#c1c1c1"
            const val default_body_button_tint_color = "#cc18394e"
            const val default_body_button_text_color = "#18394e"

            @JvmStatic
            val MODE_MENU = 1
            @JvmStatic
            val MODE_ADD = 2
            @JvmStatic
            val MODE_VIEW = 3
            @JvmStatic
            val MODE_SEARCH = 4
        }

        /**
         * Keyed by MODE_* value. A mode that was never stored yields null from get.
         */
        val mapTitleBar = HashMap<Int, TitleBar>()
        /**
         * Uses the same keys as mapTitleBar; every populate function fills both maps with all four
         * modes.
         */
        val mapBody = HashMap<Int, Body>()
        /**
         * Each populate function overwrites this with a theme-specific parsed color. It stays
         * Color.WHITE only on a ThemeData that none of those functions has filled.
         */
        var loaderTint: Int = Color.WHITE
    }


    /**
     * Static entry points. mapThemes is the only shared state, and getThemeStyle and the apply*
     * helpers never read it.
     */
    companion object {


        // Theme data already built, keyed by theme color
        @SuppressLint("UseSparseArrays")
        private val mapThemes = HashMap<Int, ThemeData>()


        /**
         * Maps the settings' mobileLayoutThemeColor to a style resource id. It uses the same
         * numbering as getThemeDataForThemeColor, so passing the same value to both gives a style
         * and a ThemeData with matching names. For example, 6 gives AppTheme_GradientOrange here
         * and populateGradientOrangeTheme there.
         */
        fun getThemeStyle(settings: MenuSettings?): Int {
            var themeStyleId = R.style.AppTheme_Blue
            // A null settings object falls back to the blue style without reading any field.
            if (settings == null) {
                return themeStyleId
            }
            // There is no branch for 4 or for values outside 1..9. Those values, such as 0 or 10,
            // keep the AppTheme_Blue default, matching the else branch of
            // getThemeDataForThemeColor.
            when (settings.mobileLayoutThemeColor) {
                1 -> {
                    themeStyleId = R.style.AppTheme_Green
                }

                2 -> {
                    themeStyleId = R.style.AppTheme_Cyan
                }

                3 -> {
                    themeStyleId = R.style.AppTheme_Red
                }

                5 -> {
                    themeStyleId = R.style.AppTheme_Gray
                }

                6 -> {
                    themeStyleId = R.style.AppTheme_GradientOrange
                }

                7 -> {
                    themeStyleId = R.style.AppTheme_GradientBlue
                }

                8 -> {
                    themeStyleId = R.style.AppTheme_GradientRed
                }

                9 -> {
                    themeStyleId = R.style.AppTheme_GradientGreen
                }
            }

            return themeStyleId
        }

        /**
         * Returns the cached ThemeData for a theme color, building it on the first request. The
         * cache key is the raw number, so 0 and 10 both get blue data but as two separate
         * instances. The same instance comes back on every later call with that key, so a caller
         * that changes its fields changes them for all later callers too.
         */
        @JvmStatic
        @SuppressLint("SwitchIntDef")
        fun getThemeDataForThemeColor(themeColor: Int): ThemeData {
            // The containsKey check makes the !! hold: only non-null ThemeData values are ever
            // stored, so a present key always maps to one.
            if(mapThemes.containsKey(themeColor)){
                return mapThemes[themeColor]!!
            }
            // A fresh ThemeData has empty maps; the when below fills them before the object is
            // cached.
            val data = ThemeData()
            // Value 4 has no branch of its own and lands in else together with every other
            // unmatched value. populateBlueTheme then passes 4 on, so from this path
            // getTitleByModeAndColor and getBodyByModeAndColor only ever receive a number in 1..9.
            when(themeColor){
                1 -> {populateGreenTheme(data) }
                2 -> {populateCyanTheme(data)}
                3 -> {populateRedTheme(data)}
                5 -> {populateGrayTheme(data)}
                6 -> {populateGradientOrangeTheme(data)}
                7 -> {populateGradientBlueTheme(data)}
                8 -> {populateGradientRedTheme(data)}
                9 -> {populateGradientGreenTheme(data)}
                else -> {populateBlueTheme(data)}
            }
            // The object is stored only after populating, so this path never puts a half-filled
            // ThemeData in the map. If parsing throws inside a populate function, nothing is
            // stored and the next call tries again.
            mapThemes[themeColor] = data

            // Returned after the store, so a second call with the same key gets this very object.
            return data
        }

        /**
         * Tints an action icon through ImageView.setColorFilter, which applies the color in
         * SRC_ATOP mode. The filter stays on the view, so a view that switches between enabled and
         * disabled must be passed through here again on each change. disabled defaults to false.
         */
        fun applyStyleForActionButton(context: Context, iv: ImageView, disabled: Boolean = false) {
            if(disabled){
                iv.setColorFilter(ContextCompat.getColor(context, R.color.add_button_tint_color_disabled))
            }
            else{
                iv.setColorFilter(ContextCompat.getColor(context, R.color.add_button_tint_color))
            }

        }

        /**
         * Gives a switch label the add-screen value font and size but sets no color, so the view
         * keeps whatever color it already has.
         */
        fun applySwitchLabelStyleForAdd(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            // Resources.getDimension returns a pixel value already scaled for the device. Passing
            // COMPLEX_UNIT_PX stops setTextSize from scaling it a second time, and every helper
            // below follows the same pattern.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_value_text_size))

        }

        /**
         * TextView overload of applyStyleForActionButton. It sets font, color and size together
         * and has no disabled variant.
         */
        fun applyStyleForActionButton(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextColor(ContextCompat.getColor(context, R.color.add_button_text_color))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_button_text_size))

        }


        /**
         * Label style for add screens, in regular weight. Its value-text counterpart is
         * applyTextStyleForAdd.
         */
        fun applyLabelStyleForAdd(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_regular))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_label_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.add_label_text_color))
        }

        /**
         * Same weight as the add label, but with the detail dimension and the details label color,
         * so add and details screens can be sized separately.
         */
        fun applyLabelStyleForDetails(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_regular))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.detail_label_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.details_label_text_color))
        }

        /**
         * Text and icon both take the accent color from AppUtils, fetched once per setter. The
         * text uses the add label size, not a button size.
         */
        fun applyActionStyleForAdd(context: Context, tv: TextView, iv: ImageView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_label_text_size))
            tv.setTextColor(AppUtils.getColorAccent(context))
            iv.setColorFilter(AppUtils.getColorAccent(context))
        }

        /**
         * Details counterpart of applyActionStyleForAdd, with the same font and size. It uses a
         * fixed color resource instead of the accent color, so it does not follow the AppUtils
         * accent.
         */
        fun applyActionStyleForDetails(context: Context, tv: TextView, iv: ImageView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_label_text_size))
            // The color is resolved once and shared by text and icon, so both always match.
            val color = ResourceUtils.getColor(context.resources, R.color.prussian_blue_60, null)
            tv.setTextColor(color)
            iv.setColorFilter(color)
        }

        /**
         * Value text on add screens. It also sets the hint color, so an empty field shows its hint
         * in add_value_hint_text_color.
         */
        fun applyTextStyleForAdd(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_value_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.add_value_text_color))
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.add_value_hint_text_color))
        }

        /**
         * Details counterpart of applyTextStyleForAdd, using the detail size and the details text
         * and hint colors.
         */
        fun applyTextStyleForDetails(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.detail_value_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.details_value_text_color))
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.details_hint_text_color))
        }

        /**
         * Menu entries reuse the details text and hint colors, but take their size from
         * add_view_body_title_text_size and use the regular font.
         */
        fun applyTextStyleForMenu(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_regular))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_view_body_title_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.details_value_text_color))
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.details_hint_text_color))
        }

        /**
         * Menu section headers use the primary color from AppUtils, so unlike most helpers here
         * their color comes from AppUtils rather than a fixed resource.
         */
        fun applyTextStyleForMenuSection(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_semi_bold))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_view_title_text_size))
            tv.setTextColor(AppUtils.getColorPrimary(context))
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.details_hint_text_color))
        }

        /**
         * Group box label on details screens: bold font, section size and section color.
         */
        fun applyGroupBoxLabelStyleFromViewDetails(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_bold))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.detail_section_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.details_section_text_color))
        }

        /**
         * Text and hint both take the hint color, so any text already in the view looks like a
         * hint. Size and font match applyTextStyleForAdd.
         */
        fun applyHintStyleForTextViewFromAddView(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.add_value_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.add_value_hint_text_color))
            tv.setHintTextColor(ContextCompat.getColor(context, R.color.add_value_hint_text_color))
        }

        /**
         * Dialog title: bold font, dialog size and dialog title color.
         */
        fun applyDialogTitleStyle(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_bold))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dialog_title_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.dialog_title_text_color))
        }

        /**
         * Same font and size as applyGroupBoxLabelStyleFromViewDetails; only the color resource
         * differs.
         */
        fun applyGroupBoxLabelStyleFromAddView(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_bold))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.detail_section_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
        }

        /**
         * Title in search lists, drawn in the white color resource at the section size.
         */
        fun applyTitleStyleFromSearchList(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.detail_section_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        /**
         * CheckBox extends TextView, so the same font, size and color calls apply. It matches the
         * add-screen value style but sets no hint color.
         */
        fun applyCheckStyleForAdd(context: Context, chk: CheckBox) {
            chk.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            chk.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_value_text_size))
            chk.setTextColor(ContextCompat.getColor(context, R.color.add_value_text_color))
        }

        /**
         * RadioButton version of applyCheckStyleForAdd with identical settings.
         */
        fun applyRadioStyleForAdd(context: Context, chk: RadioButton) {
            chk.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_medium))
            chk.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.resources.getDimension(R.dimen.add_value_text_size))
            chk.setTextColor(ContextCompat.getColor(context, R.color.add_value_text_color))
        }


        /**
         * Info message text shares the dialog title's size and bold font but uses a fixed color
         * resource.
         */
        fun applyTextViewStyleForInfoMessage(context: Context, tv: TextView) {
            tv.setTypeface(ResourceUtils.getFont(context, R.font.montserrat_bold))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dialog_title_text_size))
            tv.setTextColor(ContextCompat.getColor(context, R.color.prussian_blue_100))
        }



        /**
         * Fills data for theme 2. Every populate function has the same shape: set loaderTint, then
         * build one TitleBar and one Body for each of the four modes, passing its own theme
         * number. Each call creates new objects, so no two modes share a TitleBar or a Body.
         */
        private fun populateCyanTheme(data: ThemeData) {

            // Color.parseColor throws on a malformed string. A bad literal here would therefore
            // fail the first getThemeDataForThemeColor call for this theme, and nothing would be
            // cached.
            data.loaderTint = Color.parseColor("#00ACB4")

            // Insertion order does not matter, because the maps are HashMaps looked up by key.
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 2)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 2)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 2)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 2)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 2)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 2)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 2)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 2)
        }

        /**
         * Theme 3, reached from key 3 in getThemeDataForThemeColor and paired with AppTheme_Red in
         * getThemeStyle.
         */
        private fun populateRedTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#F33052")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 3)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 3)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 3)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 3)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 3)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 3)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 3)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 3)
        }


        /**
         * Theme 4. This is also the fallback for every unmatched theme color, including 0 and
         * negative values.
         */
        private fun populateBlueTheme(data: ThemeData) {
            // This tint string matches the page indicator color that getTitleByModeAndColor sets
            // for MODE_ADD in every theme.
            data.loaderTint = Color.parseColor("#0da0e2")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 4)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 4)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 4)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 4)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 4)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 4)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 4)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 4)
        }

        /**
         * Theme 1, paired with AppTheme_Green in getThemeStyle.
         */
        private fun populateGreenTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#7ACBBD")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 1)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 1)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 1)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 1)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 1)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 1)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 1)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 1)

        }
        /**
         * Theme 5. Neither when above has an explicit branch for 4; it reaches blue through the
         * fallback.
         */
        private fun populateGrayTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#1B314C")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 5)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 5)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 5)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 5)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 5)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 5)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 5)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 5)
        }

        /**
         * Theme 9, the highest number any branch handles.
         */
        private fun populateGradientGreenTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#32BF85")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 9)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 9)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 9)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 9)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 9)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 9)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 9)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 9)

        }

        /**
         * Theme 6, paired with AppTheme_GradientOrange in getThemeStyle.
         */
        private fun populateGradientOrangeTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#FFB72B")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 6)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 6)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 6)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 6)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 6)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 6)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 6)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 6)
        }

        /**
         * Theme 8. In MODE_SEARCH its Body gets its own list title color from
         * getBodyByModeAndColor.
         */
        private fun populateGradientRedTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#AD86FF")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 8)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 8)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 8)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 8)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 8)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 8)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 8)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 8)

        }

        /**
         * Theme 7, the only theme whose non-search Body uses a different list title color from all
         * the others.
         */
        private fun populateGradientBlueTheme(data: ThemeData) {

            data.loaderTint = Color.parseColor("#2E5DA8")
            data.mapTitleBar[ThemeData.MODE_MENU] = getTitleByModeAndColor(ThemeData.MODE_MENU, 7)
            data.mapTitleBar[ThemeData.MODE_VIEW] = getTitleByModeAndColor(ThemeData.MODE_VIEW, 7)
            data.mapTitleBar[ThemeData.MODE_ADD] = getTitleByModeAndColor(ThemeData.MODE_ADD, 7)
            data.mapTitleBar[ThemeData.MODE_SEARCH] = getTitleByModeAndColor(ThemeData.MODE_SEARCH, 7)

            data.mapBody[ThemeData.MODE_MENU] = getBodyByModeAndColor(ThemeData.MODE_MENU, 7)
            data.mapBody[ThemeData.MODE_ADD] = getBodyByModeAndColor(ThemeData.MODE_ADD, 7)
            data.mapBody[ThemeData.MODE_VIEW] = getBodyByModeAndColor(ThemeData.MODE_VIEW, 7)
            data.mapBody[ThemeData.MODE_SEARCH] = getBodyByModeAndColor(ThemeData.MODE_SEARCH, 7)

        }


        // Search, view and menu modes use a plain white title bar; other modes use the accent colors
        private fun getTitleByModeAndColor(mode: Int, themeColor: Int): ThemeData.TitleBar {

            // Starts from the TitleBar field defaults. Every field is overwritten when themeColor
            // is in 1..9, and none is when it is not.
            val titleBar = ThemeData.TitleBar()

            // The outer when lists all nine theme numbers in one branch, so within 1..9 the title
            // bar depends only on mode. For example, theme 2 and theme 9 get equal values in
            // MODE_VIEW.
            when(themeColor){
                // MODE_ADD is the only defined mode that reaches the else branch; any other
                // unlisted mode number would also land there.
                1, 2, 3, 4, 5, 6, 7, 8, 9 -> {  if(mode == ThemeData.MODE_SEARCH ||
                    mode == ThemeData.MODE_VIEW ||
                    mode == ThemeData.MODE_MENU){
                    titleBar.titleBarIvTint = Color.WHITE
                    titleBar.titleBarTitleColor = Color.WHITE
                    titleBar.titleBarSubTitleColor = Color.WHITE
                    titleBar.titleBarTitleSize = 20f
                    titleBar.titleBarSubTitleSize = 16f

                    // Search text and hint share the same RGB digits with different alpha
                    // prefixes; the hint's lower prefix makes it the more transparent of the two.
                    titleBar.titleBarSearchTextColor = Color.parseColor("#e918394e")
                    titleBar.titleBarSearchHintColor = Color.parseColor("#7118394e")
                    titleBar.titleBarSearchTextSize = 16f
                    titleBar.titleBarPageIndicatorCompleted = Color.WHITE
                    titleBar.titleBarPageIndicatorNotCompleted = Color.LTGRAY
                    titleBar.titleBarPageIndicatorWorking = Color.WHITE
                } else{
                    titleBar.titleBarIvTint = Color.parseColor("#ffffff")
                    titleBar.titleBarTitleColor = Color.parseColor("#ffffff")
                    titleBar.titleBarSubTitleColor = Color.parseColor("#e9767676")
                    titleBar.titleBarTitleSize = 20f
                    titleBar.titleBarSubTitleSize = 16f

                    titleBar.titleBarSearchTextColor = Color.parseColor("#e918394e")
                    titleBar.titleBarSearchHintColor = Color.parseColor("#7118394e")
                    titleBar.titleBarSearchTextSize = 16f
                    // Completed and working use the string of the blue loader tint whatever the
                    // theme number is, while not completed stays Color.LTGRAY.
                    titleBar.titleBarPageIndicatorCompleted = Color.parseColor("#0da0e2")
                    titleBar.titleBarPageIndicatorNotCompleted = Color.LTGRAY
                    titleBar.titleBarPageIndicatorWorking = Color.parseColor("#0da0e2")
                }
                }


            }



        // Always a new instance, never null.
        return titleBar
        }


        /**
         * Builds the Body for one mode of one theme. Each branch first sets the two list colors,
         * which differ only between MODE_SEARCH and all other modes, then copies every remaining
         * field from the ThemeData defaults. For a themeColor outside 1..9 no branch runs, and the
         * Body keeps its initial white colors.
         */
        private fun getBodyByModeAndColor(mode: Int, themeColor: Int): ThemeData.Body {

            // A fresh object per call, so editing one mode's Body never affects another mode or
            // theme.
            val body = ThemeData.Body()

            when(themeColor){

                // Theme 1. In MODE_SEARCH the list title takes a theme-specific color and the
                // subtitle a shared one; every other mode uses the shared non-search pair.
                1 -> { if(mode == ThemeData.MODE_SEARCH){

                    // Only this list title string varies by theme. The "#e5"-prefixed subtitle
                    // string is shared by every theme's search mode.
                    body.bodyListTitleTextColor = Color.parseColor("#006400")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    // Non-search pair: the list title takes the string the search subtitle used,
                    // and the subtitle uses a lower alpha prefix on the same RGB digits.
                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }
                    // From here on the assignments are identical in every theme branch. The size
                    // assignments repeat what the field initializers already set, so only the
                    // color assignments change the object. A new default must be added to all nine
                    // branches to reach every theme.
                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    // Button tint and button text parse the default strings, replacing the
                    // Color.LTGRAY initial values.
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 2: only the search-mode list title color differs from theme 1.
                2 -> { if(mode == ThemeData.MODE_SEARCH){

                    body.bodyListTitleTextColor = Color.parseColor("#00FFFF")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)



            }

                // Theme 3, same structure; the search list title string is the only theme-specific
                // value.
                3 -> { if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#ff3426")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 4: its search list title reuses the blue loader tint string.
                4 -> { if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#0da0e2")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 5, same shape as theme 1, with its own search list title color.
                5 -> {  if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#808080")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 6, same shape, with its own search list title color.
                6 -> { if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#ffa726")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 7 differs in both branches. Its search list title equals the
                // default_body_title_text_color string. Outside search, its list title is the
                // opaque "#18394e" instead of the "#e518394e" the other themes use, so between
                // modes only the subtitle alpha changes.
                7 -> {  if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#18394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#18394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 8, same shape, with its own search list title color.
                8 -> {  if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#00FF00")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }

                // Theme 9, the last branch; any value beyond it passes through the when untouched.
                9 -> {  if(mode == ThemeData.MODE_SEARCH){
                    body.bodyListTitleTextColor = Color.parseColor("#A9F36A")
                    body.bodyListSubTitleTextColor = Color.parseColor("#e518394e")
                } else{

                    body.bodyListTitleTextColor = Color.parseColor("#e518394e")
                    body.bodyListSubTitleTextColor = Color.parseColor("#7f18394e")
                }

                    body.bodyTitleTextColor = Color.parseColor(ThemeData.default_body_title_text_color)
                    body.bodyLabelTextColor = Color.parseColor(ThemeData.default_body_label_text_color)
                    body.bodyLabelTextColorForView = Color.parseColor(ThemeData.default_body_label_text_color_for_view)
                    body.bodyTextColor = Color.parseColor(ThemeData.default_body_text_color)
                    body.bodyHintColor = Color.parseColor(ThemeData.default_body_hint_color)
                    body.bodyTitleTextSize = ThemeData.default_body_title_text_size
                    body.bodyLabelTextSize = ThemeData.default_body_label_text_size
                    body.bodyTextSize = ThemeData.default_body_text_size
                    body.bodyTextSizeForView = ThemeData.default_body_text_size_for_view
                    body.bodyListTitleTextSize = ThemeData.default_body_list_title_text_size
                    body.bodyListSubTitleTextSize = ThemeData.default_body_list_sub_title_text_size
                    body.bodyButtonTintColor = Color.parseColor(ThemeData.default_body_button_tint_color)
                    body.bodyButtonTextColor = Color.parseColor(ThemeData.default_body_button_text_color)
                    body.bodyButtonTextSize = ThemeData.default_body_button_text_size
                    body.itemHeader1LabelTextSize = ThemeData.default_item_header_1_label_text_size
                    body.itemHeader1LabelTextColor = Color.parseColor(ThemeData.default_item_header_1_label_text_color)
                    body.itemHeader1ValueTextSize = ThemeData.default_item_header_1_value_text_size
                    body.itemHeader1ValueTextColor = Color.parseColor(ThemeData.default_item_header_1_value_text_color)
                    body.itemHeader2LabelTextSize = ThemeData.default_item_header_2_label_text_size
                    body.itemHeader2LabelTextColor = Color.parseColor(ThemeData.default_item_header_2_label_text_color)
                    body.itemHeader2ValueTextSize = ThemeData.default_item_header_2_value_text_size
                    body.itemHeader2ValueTextColor = Color.parseColor(ThemeData.default_item_header_2_value_text_color)

                }


            }


            // Colors are parsed on every call, so this parsing happens once per mode each time a
            // theme is first built; cached themes never repeat it.
            return body
        }





    }
}
