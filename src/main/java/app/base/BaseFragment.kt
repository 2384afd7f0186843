package app.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the app's fragments: injected by the app's Dagger graph when attached, and the injector
 * of its own child fragments.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** The activity the fragment is attached to, or null when detached. */
    val lifecycleActivity: FragmentActivity? get() = activity

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** Leaves this screen as the back button does: the previous fragment, else the activity closes. */
    open fun goBack() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
