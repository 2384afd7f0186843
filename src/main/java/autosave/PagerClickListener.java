/*
 * Click handler for a LayoutMapFragment that steps back through a stack of pages or reloads its
 * data. The action number chosen at construction selects which of these it does. Back removes the
 * last ListState from the fragment's pages list, refreshes the pager adapter and moves the
 * ViewPager2 one item left, and on the first page it clears the stack and dismisses the dialog.
 * Reload swaps the empty-state views for the pager and calls loadData.
 */
package autosave;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltedor.android.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PagerClickListener implements View.OnClickListener {
    /**
     * 0 is the back step; every other value is the reload action.
     */
    public final int action;
    public final LayoutMapFragment dialog;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                LayoutMapFragment dialog = this.dialog;
                int i = LayoutMapFragment.ZERO;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                View view2 = dialog.getView();
                // On the first page, back empties the whole page stack and closes the dialog
                // instead of stepping further.
                if (((ViewPager2) (view2 == null ? null : view2.findViewById(R.id.viewPager))).getCurrentItem() == 0) {
                    dialog.pages.clear();
                    RecyclerView.Adapter adapter = dialog.pagerAdapter;
                    // pagerAdapter must be set before a click; if it is unset,
                    // UninitializedPropertyAccessException is thrown and the dialog stays open.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    break;
                } else {
                    ArrayList<ListState> pages = dialog.pages;
                    // Removes only the last entry, so a stack of three pages becomes two; the
                    // current item is then read again after the adapter is notified, and one less
                    // than it is requested.
                    pages.remove(CollectionsKt.getLastIndex(pages));
                    RecyclerView.Adapter adapter = dialog.pagerAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    View view3 = dialog.getView();
                    ViewPager2 pager = (ViewPager2) (view3 == null ? null : view3.findViewById(R.id.viewPager));
                    View view4 = dialog.getView();
                    pager.setCurrentItem(((ViewPager2) (view4 != null ? view4.findViewById(R.id.viewPager) : null)).getCurrentItem() - 1);
                    break;
                }
            }
            default: {
                LayoutMapFragment dialog = this.dialog;
                int i = LayoutMapFragment.ZERO;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // 8 is View.GONE and 0 is View.VISIBLE: noDataLayout and btnReload are hidden and
                // the pager shown before loadData fetches again.
                View view5 = dialog.getView();
                ((LinearLayout) (view5 == null ? null : view5.findViewById(R.id.noDataLayout))).setVisibility(8);
                View view6 = dialog.getView();
                ((LinearLayout) (view6 == null ? null : view6.findViewById(R.id.btnReload))).setVisibility(8);
                View view7 = dialog.getView();
                ((ViewPager2) (view7 == null ? null : view7.findViewById(R.id.viewPager))).setVisibility(0);
                dialog.loadData();
            }
        }
    }

    public PagerClickListener(LayoutMapFragment dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }
}
