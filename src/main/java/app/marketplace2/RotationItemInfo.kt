/*
 * Extends RecyclerView's item snapshot with the rotation of a category header's expand icon, read
 * in setFrom so CategoryItemAnimator can animate from the before value to the after value. Other
 * holders keep rotation 0, and super still records their bounds.
 */
package app.marketplace2

import androidx.recyclerview.widget.RecyclerView

class RotationItemInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {

    var rotation: Float = 0f

    override fun setFrom(holder: RecyclerView.ViewHolder): RecyclerView.ItemAnimator.ItemHolderInfo {
        if (holder is CategoryAdapter.CategoryViewHolder.CategoryHeaderHolder) {
            rotation = holder.expandIcon.rotation
        }
        return super.setFrom(holder)
    }
}
