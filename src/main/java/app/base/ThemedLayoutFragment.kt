package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Themed dialog fragment whose view is the layout [layoutId], inflated with [themeStyle].
 */
abstract class ThemedLayoutFragment : ThemedBaseFragment() {
    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeStyle))
            .inflate(layoutId(), container, false)
}
