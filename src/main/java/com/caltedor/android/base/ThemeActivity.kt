/*
 * Base activity that picks its style from the theme color stored in the current app's menu
 * settings before the platform creates the window, then requests the content and activity
 * transition window features. The chosen number is kept in themeColor so that renderContent can
 * hand the same value to MobileAppTheme for Compose content. Subclasses supply getMode, which
 * onCreate consults for every theme color, though within a color each mode maps to the same style.
 */
package com.caltedor.android.base

import android.os.Bundle
import android.view.Window
import androidx.compose.runtime.Composable
import app.session.AppDataCache
import app.theme.MobileAppTheme
import com.caltedor.android.R
import com.caltedor.android.model.MenuSettings
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.ThemeCollection.ThemeData

abstract class ThemeActivity : AppBaseActivity() {

    /**
     * Defaults to 4, the value handled by applyTheme. It changes only in onCreate when menu
     * settings exist for the current app, so without them renderContent still receives 4 while no
     * setTheme call is made.
     */
    var themeColor = 4

    /**
     * Must be called from a composition. content is drawn inside MobileAppTheme with the color
     * number resolved in onCreate, or 4 if none was found.
     */
    @Composable
    fun renderContent(
        content: @Composable () -> Unit
    ) {
        MobileAppTheme(themeColor, content = content)
    }

    /**
     * Getter for mode.
     */
    abstract fun getMode(): Int

    /**
     * Used both for color 4 and for any unknown color. Every mode, including modes other than add,
     * search and view, gets AppTheme_Blue.
     */
    fun applyTheme() {
        val mode = getMode()
        if (mode == ThemeData.MODE_ADD) {
            setTheme(R.style.AppTheme_Blue)
        } else if (mode == ThemeData.MODE_SEARCH) {
            setTheme(R.style.AppTheme_Blue)
        } else if (mode == ThemeData.MODE_VIEW) {
            setTheme(R.style.AppTheme_Blue)
        } else {
            setTheme(R.style.AppTheme_Blue)
        }
    }

    /**
     * getMode is called here before super.onCreate, so a subclass implementation must not rely on
     * state set up in its own onCreate.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // setup theme color
        if (AppDataCache.currentApp != null
            && AppDataCache.menuSettingsMap[AppDataCache.currentAppIdentification] != null
        ) {
            // Both a current app and a settings entry keyed by currentAppIdentification are
            // required. Otherwise no setTheme call is made here and the style declared for the
            // activity is kept.
            val menuSettings: MenuSettings?
            menuSettings = AppDataCache.menuSettingsMap[AppDataCache.currentAppIdentification]
            if (menuSettings != null) {
                // Example: mobileLayoutThemeColor 7 stores 7, selects AppTheme_GradientBlue below,
                // and later makes renderContent pass 7 to MobileAppTheme. A value such as 12 falls
                // to else and gets AppTheme_Blue, yet themeColor stays 12.
                themeColor = menuSettings.mobileLayoutThemeColor
                ThemeCollection.getThemeDataForThemeColor(themeColor)
                // Numbers 1 to 9 each map to one style, and 4 shares the Blue fallback used for
                // values outside that range.
                when (themeColor) {
                    1 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_Green)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_Green)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_Green)
                        } else {
                            setTheme(R.style.AppTheme_Green)
                        }
                    }

                    2 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_Cyan)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_Cyan)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_Cyan)
                        } else {
                            setTheme(R.style.AppTheme_Cyan)
                        }
                    }

                    3 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_Red)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_Red)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_Red)
                        } else {
                            setTheme(R.style.AppTheme_Red)
                        }
                    }

                    4 -> applyTheme()
                    5 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_Gray)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_Gray)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_Gray)
                        } else {
                            setTheme(R.style.AppTheme_Gray)
                        }
                    }

                    6 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_GradientOrange)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_GradientOrange)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_GradientOrange)
                        } else {
                            setTheme(R.style.AppTheme_GradientOrange)
                        }
                    }

                    7 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_GradientBlue)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_GradientBlue)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_GradientBlue)
                        } else {
                            setTheme(R.style.AppTheme_GradientBlue)
                        }
                    }

                    8 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_GradientRed)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_GradientRed)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_GradientRed)
                        } else {
                            setTheme(R.style.AppTheme_GradientRed)
                        }
                    }

                    9 -> {
                        val mode = getMode()
                        if (mode == ThemeData.MODE_ADD) {
                            setTheme(R.style.AppTheme_GradientGreen)
                        } else if (mode == ThemeData.MODE_SEARCH) {
                            setTheme(R.style.AppTheme_GradientGreen)
                        } else if (mode == ThemeData.MODE_VIEW) {
                            setTheme(R.style.AppTheme_GradientGreen)
                        } else {
                            setTheme(R.style.AppTheme_GradientGreen)
                        }
                    }

                    else -> applyTheme()
                }
            }
        }

        // Window features must be requested before any content is added, so both requests run
        // ahead of super.onCreate and any setContentView in a subclass.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

        // setTheme above has to happen before this call so the selected style is in place when the
        // base classes set up the window and views.
        super.onCreate(savedInstanceState)
    }
}
