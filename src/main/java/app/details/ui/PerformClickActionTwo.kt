/*
 * Zero-argument callback that performs a click on the holder's itemView.
 */
package app.details.ui

import kotlin.jvm.internal.Lambda

class PerformClickActionTwo(val holder: SearchGridViewHolder) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        holder.itemView.performClick()
    }
}
