package app.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.FragmentActivity
import app.session.AppDataCache
import com.caltedor.android.model.ThemeCollection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the app's bottom-sheet fragments that take the current app's theme: [themeStyle] is the style
 * of the current app's menu settings (blue when there are none). Injected when attached.
 */
abstract class ThemedBaseFragment : BottomSheetDialogFragment(), HasAndroidInjector {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** The activity the fragment is attached to, or null when detached. */
    val lifecycleActivity: FragmentActivity? get() = activity

    val themeStyle: Int
        get() = ThemeCollection.getThemeStyle(
            if (AppDataCache.currentApp != null)
                AppDataCache.menuSettingsMap[AppDataCache.currentAppIdentification]
            else null
        )

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
