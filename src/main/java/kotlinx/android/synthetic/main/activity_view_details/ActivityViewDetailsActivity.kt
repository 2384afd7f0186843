// Accessors for the views of layout activity_view_details, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_view_details

import android.app.Activity
import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView

/**
 * Gives any Activity typed access to the activity_view_details views: the menu container and its
 * mn entries, the navigation views, and statusView. Each read walks the view tree again through
 * findViewById, so repeated reads inside one listener each cost a lookup. Every accessor assumes
 * its id is present in the current layout.
 */
val Activity.menuLayout: View get() = findViewById<View>(R.id.menuLayout)
val Activity.menuView: View get() = findViewById<View>(R.id.menuView)
val Activity.mnAddReminder: View get() = findViewById<View>(R.id.mnAddReminder)
val Activity.mnCheckOut: View get() = findViewById<View>(R.id.mnCheckOut)
val Activity.mnDelete: View get() = findViewById<View>(R.id.mnDelete)
val Activity.mnEdit: View get() = findViewById<View>(R.id.mnEdit)
val Activity.mnUpdateBiometric: View get() = findViewById<View>(R.id.mnUpdateBiometric)
val Activity.mnUpdateDp: View get() = findViewById<View>(R.id.mnUpdateDp)
val Activity.mnUpdateStatus: View get() = findViewById<View>(R.id.mnUpdateStatus)
val Activity.navBack: View get() = findViewById<View>(R.id.navBack)
val Activity.navMore: View get() = findViewById<View>(R.id.navMore)
val Activity.navSchedule: View get() = findViewById<View>(R.id.navSchedule)
/**
 * Only statusView is typed beyond View, so its CompositeAnimationView methods need no cast.
 */
val Activity.statusView: CompositeAnimationView get() = findViewById<CompositeAnimationView>(R.id.statusView)
