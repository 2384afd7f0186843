/*
 * Reacts to LiveData updates for the menu grid screen; the kind number chosen at construction
 * decides how the emitted value is cast and which views of the owning fragment it changes. Kinds 0
 * to 5 handle a notification count, two button visibilities, the list layout type, the search list
 * items and the empty-state panel. Any higher kind handles the list of add-menu items. Every
 * branch looks up views through the fragment's root view, so it relies on that view having been
 * created when a value arrives.
 */
package app.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.menu.MenuAdapter;
import app.main.menu.ParentMenuAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.caltedor.android.R;
import com.caltedor.android.model.DynamicMenuItem;
import com.caltedor.android.view.main.fragments.MenuGridListFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class MenuGridObserver implements Observer {

    public final int kind;

    public final MenuGridListFragment fragment;

    public MenuGridObserver(MenuGridListFragment fragment, int kind) {
        this.kind = kind;

        // All branches store the same fragment, so kind only matters in onChanged.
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
            case 3:
                this.fragment = fragment;
                break;
            case 4:
                this.fragment = fragment;
                break;
            case 5:
                this.fragment = fragment;
                break;
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public final void onChanged(Object it) {

        switch (kind) {
            case 0: {
                Fragment owner = fragment;
                Long count = (Long) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only an exact zero hides the badge (8 is View.GONE); a null count falls to the
                // other branch and shows the text "null".
                if (count != null && count.longValue() == 0L) {
                    View view = owner.getView();
                    ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.notificationView))).setVisibility(8);
                } else {
                    // 0 is View.VISIBLE; for example, a count of 12 shows the badge with the text
                    // 12.
                    View view = owner.getView();
                    ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.notificationView))).setVisibility(0);
                    view = owner.getView();
                    ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.notificationView))).setText(String.valueOf(count));
                }
                return;
            }
            case 1: {
                Fragment owner = fragment;
                Boolean visible = (Boolean) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // The Boolean is checked for null first, so a null value throws instead of being
                // read as false.
                if (visible) {
                    View view = owner.getView();
                    ((FloatingActionButton) (view == null ? null : view.findViewById(R.id.add))).show();
                } else {
                    View view = owner.getView();
                    ((FloatingActionButton) (view == null ? null : view.findViewById(R.id.add))).hide();
                }
                return;
            }
            case 2: {
                Fragment owner = fragment;
                Boolean visible = (Boolean) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                if (visible) {
                    View view = owner.getView();
                    ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) (view == null ? null : view.findViewById(R.id.addSingleFab));
                    button.show();
                } else {
                    View view = owner.getView();
                    ((ExtendedFloatingActionButton) (view == null ? null : view.findViewById(R.id.addSingleFab))).hide();
                }
                return;
            }
            case 3: {
                MenuGridListFragment owner = fragment;
                Integer layoutType = (Integer) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(layoutType, "it");
                int type = layoutType;
                // The fragment builds the manager for this type; a grid manager also gets a
                // MenuSpanSizeLookup built from the fragment and that manager before it is
                // attached to the list.
                RecyclerView.LayoutManager layoutManager = owner.createLayoutManager(type);
                if (layoutManager instanceof GridLayoutManager) {
                    ((GridLayoutManager) layoutManager).setSpanSizeLookup(new MenuSpanSizeLookup(owner, layoutManager));
                }

                View view = owner.getView();
                ((RecyclerView) (view == null ? null : view.findViewById(R.id.searchList))).setLayoutManager(layoutManager);
                // Type 2 maps to item type 2 and every other type maps to 1; the full refresh
                // makes existing rows rebind in the new style.
                owner.getSearchAdapter().setItemType(type == 2 ? 2 : 1);
                owner.getSearchAdapter().notifyDataSetChanged();
                return;
            }
            case 4: {
                MenuGridListFragment owner = fragment;
                ArrayList items = (ArrayList) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MenuAdapter adapter = owner.getSearchAdapter();
                Intrinsics.checkNotNullExpressionValue(items, "it");
                // Passes the emitted list straight to the search adapter after a non-null check.
                adapter.setItems(items);
                return;
            }
            case 5: {
                Fragment owner = fragment;
                Boolean visible = (Boolean) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                View view = owner.getView();
                LinearLayout noDataLayout = (LinearLayout) (view == null ? null : view.findViewById(R.id.noDataLayout));
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // true shows the empty-state panel; false removes it from the layout.
                noDataLayout.setVisibility(visible ? 0 : 8);
                return;
            }
            default: {
                MenuGridListFragment owner = fragment;
                ArrayList items = (ArrayList) it;
                int classInit = MenuGridListFragment.flagNone;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(items, "it");
                // An empty list leaves both the add adapter and the single add button untouched.
                if (!items.isEmpty()) {
                    // Several items replace the contents of the add adapter's list in place,
                    // keeping the same list object, and then refresh it; for example, three items
                    // fill the add-menu list.
                    if (items.size() > 1) {
                        ParentMenuAdapter adapter = owner.addAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addAdapter");
                            throw null;
                        }
                        adapter.getItems().clear();
                        adapter.getItems().addAll(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Exactly one item labels the single add button with that item's title and
                        // stores the item as the button's tag.
                        View view = owner.getView();
                        ((ExtendedFloatingActionButton) (view == null ? null : view.findViewById(R.id.addSingleFab))).setText(((DynamicMenuItem) items.get(0)).getTitle());
                        view = owner.getView();
                        ((ExtendedFloatingActionButton) (view == null ? null : view.findViewById(R.id.addSingleFab))).setTag(items.get(0));
                        // setPadding takes pixels, so this 250 bottom gap on the search list is
                        // not scaled for screen density.
                        view = owner.getView();
                        ((RecyclerView) (view == null ? null : view.findViewById(R.id.searchList))).setPadding(0, 0, 0, 250);
                    }
                }
                return;
            }
    }
 }
}
