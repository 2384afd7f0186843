/*
 * Holds the blank bottom row's view, always with index 0.
 */
package app.formview

import android.view.View
import app.base.IndexedViewHolder

class BottomEmptyViewHolder(itemView: View) : IndexedViewHolder(itemView, 0)
