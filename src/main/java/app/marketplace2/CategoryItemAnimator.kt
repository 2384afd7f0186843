/*
 * Adds an arrow rotation to RecyclerView change animations for category header rows.
 * recordPreLayoutInformation and recordPostLayoutInformation snapshot each header's expandIcon
 * rotation into a RotationItemInfo before and after layout. animateChange then runs an
 * ObjectAnimator between the two values before handing off to DefaultItemAnimator's usual change
 * handling.
 */
package app.marketplace2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import app.marketplace2.CategoryAdapter.CategoryViewHolder

class CategoryItemAnimator : DefaultItemAnimator() {

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {

        // Example: collapsing the header moves the icon from 0 to 180 degrees, so the animator
        // runs from 0 to 180.
        if (preInfo is RotationItemInfo &&
            postInfo is RotationItemInfo &&
            newHolder is CategoryViewHolder.CategoryHeaderHolder) {

            val animator: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    newHolder.expandIcon, View.ROTATION,
                    preInfo.rotation, postInfo.rotation)

            animator.addListener(object : AnimatorListenerAdapter() {

                // Pins the final rotation even if the animation ended early, then reports the
                // holder as finished.
                override fun onAnimationEnd(animation: Animator) {
                    newHolder.expandIcon.rotation = postInfo.rotation
                    dispatchAnimationFinished(newHolder)
                }
            })

            animator.start()
        }

        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    /**
     * Returning true keeps one holder for the change, so the icon rotates in place instead of
     * cross-fading between two views.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): ItemHolderInfo {

        // Only headers need the rotation snapshot; other rows keep plain bounds info.
        return if (viewHolder is CategoryViewHolder.CategoryHeaderHolder) {
            RotationItemInfo().also {
                it.setFrom(viewHolder)
            }
        } else {
            ItemHolderInfo().also {
                it.setFrom(viewHolder)
            }
        }
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>
    ): ItemHolderInfo {
        return if (viewHolder is CategoryViewHolder.CategoryHeaderHolder) {
            RotationItemInfo().also {
                it.setFrom(viewHolder)
            }
        } else {
            ItemHolderInfo().also {
                it.setFrom(viewHolder)
            }
        }
    }
}
