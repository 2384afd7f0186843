/*
 * Base holder of a single view, which the containers used by the binders extend.
 */
package calendar

import android.view.View

open class ViewContainer(val view: View)
