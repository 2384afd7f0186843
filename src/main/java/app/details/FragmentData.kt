/*
 * Pairs a detail tab's fragment with its title and an optional type ID.
 */
package app.details

import androidx.fragment.app.Fragment
import com.caltedor.android.model.TabTitleDetailView

data class FragmentData(
    val fragment: Fragment,
    val title: TabTitleDetailView,
    val typtID: String? = null
)
