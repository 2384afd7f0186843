/*
 * Applies a size pick to a CustomPenSetView. The pick is ignored while the view is locked;
 * otherwise it notifies the view's action listener, tags the selected size view, stores the size
 * and refreshes the selection.
 */
package app.drawing.pen

import com.caltedor.android.custom.canvasdrawing.CustomPenSetView

class PenSizeListener(private val view: CustomPenSetView) : SizeSelectListener {
    override fun onSizeSelected(size: Int) {
        if (view.isLocked) return
        view.actionListener?.onAction(DrawingAction.SizeSelect(size))
        view.selectedSizeView?.tag = size
        view.selectedSize = size
        view.updateSizeSelection(size)
    }
}
