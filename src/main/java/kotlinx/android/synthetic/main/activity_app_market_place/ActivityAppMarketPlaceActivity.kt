// Accessors for the views of layout activity_app_market_place, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_app_market_place

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.caltedor.android.R
import com.google.android.material.tabs.TabLayout

val Activity.navBack: View get() = findViewById<View>(R.id.navBack)
val Activity.tabOptions: TabLayout get() = findViewById<TabLayout>(R.id.tabOptions)
val Activity.viewPager: ViewPager2 get() = findViewById<ViewPager2>(R.id.viewPager)
