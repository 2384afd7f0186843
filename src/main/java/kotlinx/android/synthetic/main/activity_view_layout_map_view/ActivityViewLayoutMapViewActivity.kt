// Accessors for the views of layout activity_view_layout_map_view, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_view_layout_map_view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView

val Activity.hierarchyTitleTv: TextView get() = findViewById<TextView>(R.id.hierarchyTitleTv)
val Activity.layoutMapView: LayoutMapView get() = findViewById<LayoutMapView>(R.id.layoutMapView)
val Activity.loaderView: View get() = findViewById<View>(R.id.loaderView)
val Activity.navBack: View get() = findViewById<View>(R.id.navBack)
val Activity.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)
