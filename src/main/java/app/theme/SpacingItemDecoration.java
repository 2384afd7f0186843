/*
 * Spaces the items of a three-column RecyclerView grid evenly. Horizontal spacing is split across
 * each item's left and right offsets by column, and every row after the first gets top spacing.
 */
package app.theme;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacingItemDecoration(int spacing_horizontal, int spacing_vertical, int dynamicEventsStyleId, boolean isPresence) {
        this.horizontalSpacing = spacing_horizontal;
        this.verticalSpacing = spacing_vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % 3;

        // With spacing 30, column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets 20
        // and 0, so each gap between neighbours totals 30.
        outRect.left = column * horizontalSpacing / 3;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / 3;

        if (position >= 3) {
            outRect.top = verticalSpacing;
        }
    }
}
