/*
 * Observer for a LinkedItemsFragment whose role is fixed by a kind code set at construction. Kind
 * 0 refills the add-options adapter, kind 1 shows or hides the add button and its option list
 * together, and kind 2 stops the refresh spinner and replaces the linked item list. The default
 * kind turns a load status into visibility of the loader, the list and the no-data layout, plus
 * toast messages. Null lists in kinds 0 and 2 are treated as empty rather than rejected.
 */
package app.cloud.files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.FabOptionAdapter;
import app.adapters.LinkedItemAdapter;

import com.caltedor.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.paging.ResponseMeta;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewStateObserver implements Observer {
    /**
     * Role selector: 0 options, 1 add controls, 2 items, anything else load status.
     */
    public final int kind;
    public final LinkedItemsFragment fragment;

    public ViewStateObserver(LinkedItemsFragment linkedItemsFragment, int i) {
        this.kind = i;
        this.fragment = linkedItemsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        View view = null;
        LinkedItemsFragment linkedItemsFragment = this.fragment;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i2 = LinkedItemsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(linkedItemsFragment, "this$0");
                FabOptionAdapter fabOptionAdapter = linkedItemsFragment.fabOptionAdapter;
                if (fabOptionAdapter != null) {
                    // A null emission becomes an empty list, so replaceItems receives an empty
                    // list instead of null.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    fabOptionAdapter.replaceItems(arrayList);
                    return;
                }
                // Reached when fabOptionAdapter was never assigned; the call throws.
                Intrinsics.throwUninitializedPropertyAccessException("fabOptionAdapter");
                throw null;
            case 1:
                Boolean bool = (Boolean) obj;
                int i3 = LinkedItemsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(linkedItemsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "show");
                // The add button and option list share one flag: true shows both, false hides the
                // button and removes the list from layout (8 is View.GONE).
                if (bool.booleanValue()) {
                    View view2 = linkedItemsFragment.getView();
                    ((FloatingActionButton) (view2 == null ? null : view2.findViewById(R.id.add))).show();
                    View view3 = linkedItemsFragment.getView();
                    if (view3 != null) {
                        view = view3.findViewById(R.id.addList);
                    }
                    ((RecyclerView) view).setVisibility(0);
                    return;
                }
                View view4 = linkedItemsFragment.getView();
                ((FloatingActionButton) (view4 == null ? null : view4.findViewById(R.id.add))).hide();
                View view5 = linkedItemsFragment.getView();
                if (view5 != null) {
                    view = view5.findViewById(R.id.addList);
                }
                ((RecyclerView) view).setVisibility(8);
                return;
            case 2:
                ArrayList arrayList2 = (ArrayList) obj;
                int i4 = LinkedItemsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(linkedItemsFragment, "this$0");
                View view6 = linkedItemsFragment.getView();
                ((SwipeRefreshLayout) (view6 == null ? null : view6.findViewById(R.id.sw))).setRefreshing(false);
                LinkedItemAdapter linkedItemAdapter = linkedItemsFragment.adapter;
                if (linkedItemAdapter != null) {
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    ArrayList list = arrayList2;
                    // The adapter's own list is cleared and refilled in place, so a null emission
                    // empties it; notifyDataSetChanged then redraws every row.
                    linkedItemAdapter.getItems().clear();
                    linkedItemAdapter.getItems().addAll(list);
                    linkedItemAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached when adapter was never assigned; the call throws after the spinner has
                // already stopped.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                ResponseMeta responseMeta = (ResponseMeta) obj;
                int i5 = LinkedItemsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(linkedItemsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(responseMeta, "responseMeta");
                // Status: 0 success, 1 server error, 2 network error, 4 loading, 5 authentication error
                int i6 = responseMeta.getStatus();
                if (i6 == 0) {
                    // Success always hides the loader; the item count then picks between the list
                    // and the no-data layout.
                    View view7 = linkedItemsFragment.getView();
                    ((LinearLayout) (view7 == null ? null : view7.findViewById(R.id.ivLoader))).setVisibility(8);
                    // Example: count 0 shows noDataLayout and sets the list to GONE; count 3 does
                    // the reverse.
                    if (responseMeta.getCount() == 0) {
                        View view8 = linkedItemsFragment.getView();
                        ((LinearLayout) (view8 == null ? null : view8.findViewById(R.id.noDataLayout))).setVisibility(0);
                        View view9 = linkedItemsFragment.getView();
                        if (view9 != null) {
                            view = view9.findViewById(R.id.list);
                        }
                        ((RecyclerView) view).setVisibility(8);
                        return;
                    }
                    View view10 = linkedItemsFragment.getView();
                    ((LinearLayout) (view10 == null ? null : view10.findViewById(R.id.noDataLayout))).setVisibility(8);
                    View view11 = linkedItemsFragment.getView();
                    if (view11 != null) {
                        view = view11.findViewById(R.id.list);
                    }
                    ((RecyclerView) view).setVisibility(0);
                    return;
                } else if (i6 == 1) {
                    // Error branches only toast and hide the loader, so the list and no-data
                    // layout keep the visibility the loading state gave them, both gone after
                    // status 4.
                    Toast.makeText(linkedItemsFragment.getLifecycleActivity(), R.string.server_side_error_warning, 0).show();
                    View view12 = linkedItemsFragment.getView();
                    if (view12 != null) {
                        view = view12.findViewById(R.id.ivLoader);
                    }
                    ((LinearLayout) view).setVisibility(8);
                    return;
                } else if (i6 == 2) {
                    // Toast duration 0 is Toast.LENGTH_SHORT, used by every message here.
                    Toast.makeText(linkedItemsFragment.getLifecycleActivity(), R.string.network_error_warning, 0).show();
                    View view13 = linkedItemsFragment.getView();
                    if (view13 != null) {
                        view = view13.findViewById(R.id.ivLoader);
                    }
                    ((LinearLayout) view).setVisibility(8);
                    return;
                } else if (i6 == 4) {
                    // Loading shows only the loader, hiding both the list and the no-data layout
                    // until a result status arrives.
                    View view14 = linkedItemsFragment.getView();
                    ((LinearLayout) (view14 == null ? null : view14.findViewById(R.id.ivLoader))).setVisibility(0);
                    View view15 = linkedItemsFragment.getView();
                    ((RecyclerView) (view15 == null ? null : view15.findViewById(R.id.list))).setVisibility(8);
                    View view16 = linkedItemsFragment.getView();
                    ((LinearLayout) (view16 != null ? view16.findViewById(R.id.noDataLayout) : null)).setVisibility(8);
                    return;
                } else if (i6 != 5) {
                    Toast.makeText(linkedItemsFragment.getLifecycleActivity(), R.string.local_error_warning, 0).show();
                    View view17 = linkedItemsFragment.getView();
                    if (view17 != null) {
                        view = view17.findViewById(R.id.ivLoader);
                    }
                    ((LinearLayout) view).setVisibility(8);
                    return;
                } else {
                    // Status 5 gets its own authentication message; the loader is hidden as for
                    // other failures.
                    Toast.makeText(linkedItemsFragment.getLifecycleActivity(), R.string.authentication_warning, 0).show();
                    View view18 = linkedItemsFragment.getView();
                    if (view18 != null) {
                        view = view18.findViewById(R.id.ivLoader);
                    }
                    ((LinearLayout) view).setVisibility(8);
                    return;
                }
        }
    }
}
