/*
 * Reacts to value changes for the quick-book menu tab fragment. With caseId 0 it shows or hides
 * the notification view from a count; otherwise it shows the add-menu list in a horizontal
 * RecyclerView, or hides it when the list is null or empty. Each update looks its views up again
 * through the fragment's view, so that view must exist when a value arrives.
 */
package app.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuStateObserver implements Observer {
    // 0: notification count, otherwise: add-menu items
    public final int caseId;
    public final QuickBookMenuTabFragment fragment;

    public MenuStateObserver(QuickBookMenuTabFragment quickBookMenuTabFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = quickBookMenuTabFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // caseId 0 expects a Long value; any other caseId expects an ArrayList, and a value of
        // another type fails the cast.
        switch (this.caseId) {
            case 0:
                QuickBookMenuTabFragment quickBookMenuTabFragment = this.fragment;
                Long l = (Long) value;
                Intrinsics.checkNotNullParameter(quickBookMenuTabFragment, "this$0");
                // A count of 0 hides the view (GONE). Null or any other count shows it with the
                // value as text, so 5 becomes "5" and null becomes "null".
                if (l != null && l.longValue() == 0) {
                    View view = quickBookMenuTabFragment.getView();
                    ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.notificationView))).setVisibility(8);
                    return;
                }
                View view2 = quickBookMenuTabFragment.getView();
                ((AppCompatTextView) (view2 == null ? null : view2.findViewById(R.id.notificationView))).setVisibility(0);
                View view3 = quickBookMenuTabFragment.getView();
                ((AppCompatTextView) (view3 == null ? null : view3.findViewById(R.id.notificationView))).setText(String.valueOf(l));
                return;
            default:
                QuickBookMenuTabFragment quickBookMenuTabFragment2 = this.fragment;
                ArrayList arrayList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(quickBookMenuTabFragment2, "this$0");
                // A null or empty list hides the list view; any items make it visible and give it
                // a fresh adapter.
                if (arrayList != null && !arrayList.isEmpty()) {
                    View view4 = quickBookMenuTabFragment2.getView();
                    ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.addMenuListView))).setVisibility(0);
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    View view5 = quickBookMenuTabFragment2.getView();
                    RecyclerView recyclerView = (RecyclerView) (view5 == null ? null : view5.findViewById(R.id.addMenuListView));
                    // Orientation 0 is horizontal, not reversed. A new layout manager and a new
                    // adapter are set on every change instead of updating the previous adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(quickBookMenuTabFragment2.requireContext(), 0, false));
                    View view6 = quickBookMenuTabFragment2.getView();
                    ((RecyclerView) (view6 != null ? view6.findViewById(R.id.addMenuListView) : null)).setAdapter(quickBookMenuTabFragment2.new MenuAdapter(arrayList));
                    return;
                }
                View view7 = quickBookMenuTabFragment2.getView();
                ((RecyclerView) (view7 != null ? view7.findViewById(R.id.addMenuListView) : null)).setVisibility(8);
                return;
        }
    }
}
