package app.accessibility

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.math.abs

/**
 * Accessibility Collection Info helper functions for
 * marking nodes as [AccessibilityNodeInfo.CollectionInfo] or [AccessibilityNodeInfo.CollectionItemInfo].
 */
object AccessibilityCollectionHelper {

    /**
     * Test if the semantic nodes are laid out mainly along the X-axis.
     *
     * The absolute distances between the centers of neighbouring nodes are summed up; the nodes count
     * as aligned when the summed vertical distance is smaller than the summed horizontal distance.
     *
     * @param nodes a list of semantic nodes, usually siblings, all marked as [SemanticsProperties.Selected]
     *
     * @return `true` if the collection items are positioned horizontally (created as columns),
     * otherwise `false`. Also returns `true` if fewer than 2 items have been passed.
     */
    fun isAligned(nodes: List<SemanticsNode>): Boolean {
        // Lists of 0 or 1 node have no neighbour distance to compare, so they count as a single
        // row.
        if (nodes.size < 2) return true
        // After the early return the list always has at least 2 nodes, so this branch never runs
        // and the deltas hold nodes.size - 1 entries.
        val deltas: List<Offset> = if (nodes.size == 0 || nodes.size == 1) {
            emptyList()
        } else {
            // This list will hold all the coordinate "delta" values, i.e. distances
            val allDeltas = mutableListOf<Offset>()

            // Only consecutive pairs are compared, so the result depends on the list order rather
            // than on any overall bounding box.
            var item = nodes[0] // Holds the element from the previous iteration
            for (i in 1..nodes.lastIndex) {
                val nextItem = nodes[i]
                // Create a delta from the absolute distances between the previous and the next item's centers
                val delta = Offset(
                    abs(item.boundsInRoot.center.x - nextItem.boundsInRoot.center.x),
                    abs(item.boundsInRoot.center.y - nextItem.boundsInRoot.center.y)
                )
                allDeltas.add(delta)
                item = nextItem
            }
            allDeltas
        }

        // Summing the per-pair distances: centers at (0,0), (100,10), (200,0) give deltas (100,10)
        // and (100,10), totalling (200,20), so the nodes are aligned.
        val accumulatedDeltas: Offset = if (deltas.size == 1) {
            deltas.first()
        } else {
            // With at least 2 nodes there is at least one delta, so this throw is never reached
            // from the shown entry point.
            if (deltas.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            var accumulator = deltas.first()
            for (index in 1..deltas.lastIndex) {
                accumulator = accumulator + deltas[index]
            }
            accumulator
        }

        // Equal sums, such as nodes stacked exactly diagonally, count as not aligned and are
        // reported as rows.
        return accumulatedDeltas.y < accumulatedDeltas.x
    }


    /**
     * Set [AccessibilityNodeInfo.CollectionInfo] to a given root semantic node.
     *
     * @param [node] the root of the list
     * @param [info] the [AccessibilityNodeInfo] that should respect the CollectionInfo
     */
    fun setCollectionInfo(
        node: SemanticsNode,
        info: AccessibilityNodeInfoCompat
    ) {
        // An explicit CollectionInfo on the node takes precedence over deriving one from its
        // selectable children.
        if (node.config.getOrNull(SemanticsProperties.CollectionInfo) != null) {
            // A node with its own collection info gets an empty collection info
            info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(0, 0, false, 0))
        } else {
            // Retrieve the children of a selectable group that carry a selected state
            val items = mutableListOf<SemanticsNode>()

            // Only children of a selectable group that have a Selected property are counted; a
            // node that is not a selectable group gets no collection info.
            if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
                node.children.forEach { child ->
                    if (child.config.contains(SemanticsProperties.Selected)) items.add(child)
                }
            }
            if (items.isNotEmpty()) {
                val itemsAreAligned = isAligned(items)
                // Aligned items form one row with items.size columns; otherwise they form
                // items.size rows with one column.
                info.setCollectionInfo(
                    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                        if (itemsAreAligned) 1 else items.size,
                        if (itemsAreAligned) items.size else 1,
                        false,
                        0 // none
                    )
                )
            }
        }
    }

    /**
     * Set [AccessibilityNodeInfo.CollectionItemInfo] to a given semantic node.
     *
     * @param [node] the collection item holder
     * @param [info] the [AccessibilityNodeInfo] that should respect the CollectionItemInfo
     */
    fun setCollectionItemInfo(
        node: SemanticsNode,
        info: AccessibilityNodeInfoCompat
    ) {
        if (node.config.getOrNull(SemanticsProperties.CollectionItemInfo) != null) {
            val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                0,
                0,
                0,
                0,
                false,
                node.config.getOrElse(SemanticsProperties.Selected) { false }
            )
            info.setCollectionItemInfo(collectionItemInfo)
        }

        // A root node has no parent, so it can only receive the explicit item info set above.
        val parent = node.parent ?: return
        // A later call here replaces any item info set from an explicit CollectionItemInfo above.
        if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val parentCollectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            // The node's own index is taken from the Selected-filtered siblings, so non-selectable
            // siblings do not shift the indices.
            if (!node.config.contains(SemanticsProperties.Selected)) return

            val neighbors = mutableListOf<SemanticsNode>()
            parent.children.forEach { child ->
                if (child.config.contains(SemanticsProperties.Selected)) neighbors.add(child)
            }

            if (neighbors.isEmpty()) return
            val itemsAreAligned = isAligned(neighbors)
            neighbors.forEachIndexed { index, item ->
                if (item.id == node.id) {
                    // The index is the column when the items are aligned and the row otherwise,
                    // matching the shape set by setCollectionInfo.
                    val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                        if (itemsAreAligned) 0 else index,
                        1,
                        if (itemsAreAligned) index else 0,
                        1,
                        false,
                        item.config.getOrElse(SemanticsProperties.Selected) { false }
                    )
                    info.setCollectionItemInfo(collectionItemInfo)
                }
            }
        }
    }
}
