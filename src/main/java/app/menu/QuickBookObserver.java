/*
 * Applies LiveData updates to the quick-book search menu fragment, with the kind number fixed at
 * construction choosing the branch: 0 reacts to a flag, 1 to a new menu list, and any other kind
 * to the selected segment index. The list and segment branches read the search menu data from the
 * fragment's view model rather than relying only on the emitted value, so they show whatever that
 * LiveData holds at the moment of the call. All view lookups go through the fragment's root view
 * and expect it to exist.
 */
package app.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.main.SearchMenuGridListViewData;
import app.main.menu.MenuAdapter;
import app.main.menu.MenuGroupAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.caltedor.android.R;
import com.caltedor.android.model.SearchMenuItem;
import com.caltedor.android.view.main.fragments.QuickBookSearchMenuFragment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;

public final class QuickBookObserver implements Observer {

    public final int kind;

    public final QuickBookSearchMenuFragment fragment;

    public QuickBookObserver(QuickBookSearchMenuFragment fragment, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.fragment = fragment;
                break;
            case 1:
                this.fragment = fragment;
                break;
            case 2:
                this.fragment = fragment;
                break;
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public final void onChanged(Object value) {
        // Shared scratch variable for whichever menu collection a branch reads; it starts as null
        // on every call, so a missing list is treated as empty.
        Collection collection = null;
        switch (kind) {
            case 0: {
                QuickBookSearchMenuFragment owner = fragment;
                Boolean it = (Boolean) value;
                int classInit = QuickBookSearchMenuFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only true selects the shortcut menu; false leaves the current selection as it
                // is.
                if (it) {
                    owner.selectShortCutMenu();
                }
                return;
            }
            case 1: {
                QuickBookSearchMenuFragment owner = fragment;
                SearchMenuGridListViewData it = (SearchMenuGridListViewData) value;
                int classInit = QuickBookSearchMenuFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MenuAdapter shortcutAdapter = owner.getSortcutMenuAdapter();
                // The emitted value is not used here; the current LiveData value is read instead,
                // and missing data gives the shortcut adapter an empty list.
                SearchMenuGridListViewData current = owner.getViewModel().getSearchMenuList().getValue();
                ArrayList<SearchMenuItem> shortcuts;
                if (current == null) {
                    shortcuts = null;
                } else {
                    shortcuts = current.getShortCutMenus();
                }
                shortcutAdapter.setItems(shortcuts == null ? new ArrayList<>() : shortcuts);
                MenuGroupAdapter groupAdapter = owner.groupMenuAdapter;
                if (groupAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupMenuAdapter");
                    throw null;
                }
                // Read again for the group menus; the adapter's own list is cleared and refilled,
                // keeping the same list object, and a full refresh then redraws it.
                SearchMenuGridListViewData latest = owner.getViewModel().getSearchMenuList().getValue();
                if (latest != null) {
                    collection = latest.getGroupMenus();
                }
                Collection items = collection == null ? new ArrayList<>() : collection;
                groupAdapter.getItems().clear();
                groupAdapter.getItems().addAll(items);
                groupAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                QuickBookSearchMenuFragment owner = fragment;
                Integer it = (Integer) value;
                int classInit = QuickBookSearchMenuFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only 2 gives the right-hand All segment the selected shape and white text while
                // the shortcut segment turns greyish; any other value, 1 included, styles the
                // shortcut segment as selected.
                if (it.intValue() == 2) {
                    View view = owner.getView();
                    ((FrameLayout) (view == null ? null : view.findViewById(R.id.shapeShortCut))).setBackgroundResource(R.drawable.menu_segment_item_left_shape_ripple);
                    view = owner.getView();
                    ((TextView) (view == null ? null : view.findViewById(R.id.shortCutTv))).setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.greyish));
                    view = owner.getView();
                    ((FrameLayout) (view == null ? null : view.findViewById(R.id.shapeAll))).setBackgroundResource(R.drawable.menu_segment_item_right_shape_selected_ripple);
                    view = owner.getView();
                    ((TextView) (view == null ? null : view.findViewById(R.id.allTv))).setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.white));
                } else {
                    View view = owner.getView();
                    ((FrameLayout) (view == null ? null : view.findViewById(R.id.shapeShortCut))).setBackgroundResource(R.drawable.menu_segment_item_left_shape_selected_ripple);
                    view = owner.getView();
                    ((TextView) (view == null ? null : view.findViewById(R.id.shortCutTv))).setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.white));
                    view = owner.getView();
                    ((FrameLayout) (view == null ? null : view.findViewById(R.id.shapeAll))).setBackgroundResource(R.drawable.menu_segment_item_right_shape_ripple);
                    view = owner.getView();
                    ((TextView) (view == null ? null : view.findViewById(R.id.allTv))).setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.greyish));
                }

                int selected = it;
                // Only 1 shows the shortcut list and hides the all-menu list; any other value, 2
                // included, does the reverse.
                if (selected == 1) {
                    View view = owner.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.searchList))).setVisibility(0);
                    view = owner.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.allmenuList))).setVisibility(8);
                    view = owner.getView();
                    LinearLayout noDataLayout = (LinearLayout) (view == null ? null : view.findViewById(R.id.noDataLayout));
                    SearchMenuGridListViewData current = owner.getViewModel().getSearchMenuList().getValue();
                    if (current != null) {
                        collection = current.getShortCutMenus();
                    }
                    // The empty-state panel is shown when the shortcut collection is null or has
                    // zero items, and hidden otherwise.
                    noDataLayout.setVisibility(collection == null || collection.isEmpty() ? 0 : 8);
                } else {
                    View view = owner.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.searchList))).setVisibility(8);
                    view = owner.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.allmenuList))).setVisibility(0);
                    view = owner.getView();
                    LinearLayout noDataLayout = (LinearLayout) (view == null ? null : view.findViewById(R.id.noDataLayout));
                    SearchMenuGridListViewData current = owner.getViewModel().getSearchMenuList().getValue();
                    if (current != null) {
                        collection = current.getGroupMenus();
                    }
                    // The same rule applies to group menus: with five groups the panel is hidden,
                    // and with none it is shown.
                    noDataLayout.setVisibility(collection == null || collection.isEmpty() ? 0 : 8);
                }

                return;
            }
        }
    }
}
