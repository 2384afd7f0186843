/*
 * Acts as a GridLayoutManager that catches any IndexOutOfBoundsException thrown during a children
 * layout pass.
 */
package syrevex.github.io.ananas.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutWrapContentManager extends GridLayoutManager {
    public GridLayoutWrapContentManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * This matches the four-argument signature RecyclerView uses when it builds a layout manager
     * named in XML.
     */
    public GridLayoutWrapContentManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /* Layout errors from inconsistent adapter data are logged instead of crashing. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is printed to standard error and not rethrown, so the layout call
            // returns normally.
            e.printStackTrace();
        }
    }
}
