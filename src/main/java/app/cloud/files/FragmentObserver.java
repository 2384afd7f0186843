/*
 * Observer for a DocumentTabFragment whose role is fixed by a kind code given at construction.
 * Kinds 0 and 1 fill and show or hide the add-options list; kinds 2 and 3 receive LiveData objects
 * and subscribe to them, attaching a kind 5 observer for paged document lists and a kind 4
 * observer for load status. Kind 4 maps each status to the loading footer, the no-data layout and
 * toast messages, and the default kind stops the refresh spinner and submits the list.
 */
package app.cloud.files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.FabOptionAdapter;

import com.caltedor.android.R;

import androidx.paging.PagedList;

import app.paging.ResponseMeta;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentObserver implements Observer {
    /**
     * Role selector; kinds 2 and 3 create further instances with kinds 5 and 4.
     */
    public final int kind;
    public final DocumentTabFragment fragment;

    public FragmentObserver(DocumentTabFragment documentTabFragment, int i) {
        this.kind = i;
        this.fragment = documentTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        View view = null;
        DocumentTabFragment documentTabFragment = this.fragment;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i2 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                FabOptionAdapter fabOptionAdapter = documentTabFragment.fabOptionAdapter;
                if (fabOptionAdapter != null) {
                    // A null list fails this check and throws, unlike the LinkedItemsFragment
                    // observer, which substitutes an empty list.
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    fabOptionAdapter.replaceItems(arrayList);
                    return;
                }
                // Reached when fabOptionAdapter was never assigned; the call throws.
                Intrinsics.throwUninitializedPropertyAccessException("fabOptionAdapter");
                throw null;
            case 1:
                Boolean bool = (Boolean) obj;
                int i3 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                View view2 = documentTabFragment.getView();
                RecyclerView recyclerView = (RecyclerView) (view2 != null ? view2.findViewById(R.id.addList) : null);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden list takes no layout space.
                recyclerView.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 2:
                LiveData liveData = (LiveData) obj;
                int i4 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                // Each emitted LiveData gets its own observer tied to the view lifecycle; the
                // default branch handles what it emits.
                liveData.observe(documentTabFragment.getViewLifecycleOwner(), new FragmentObserver(documentTabFragment, 5));
                return;
            case 3:
                LiveData liveData2 = (LiveData) obj;
                int i5 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                // The inner LiveData carries ResponseMeta, handled by kind 4 below.
                liveData2.observe(documentTabFragment.getViewLifecycleOwner(), new FragmentObserver(documentTabFragment, 4));
                return;
            case 4:
                ResponseMeta responseMeta = (ResponseMeta) obj;
                int i6 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(responseMeta, "responseMeta");
                // Status: 0 success, 1 server error, 2 network error, 4 loading
                int i7 = responseMeta.getStatus();
                if (i7 == 0) {
                    // Every success hides the loading footer first; on the first page the list
                    // also jumps back to the top when a layout manager is set.
                    documentTabFragment.getAdapter().hideLoadingFooter();
                    if (responseMeta.getFirst()) {
                        View view3 = documentTabFragment.getView();
                        RecyclerView.LayoutManager layoutManager = ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.list))).getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                    // An empty first page shows the no-data layout; an empty later page just ends
                    // the list (the footer is already hidden).
                    if (responseMeta.getCount() == 0) {
                        if (responseMeta.getFirst()) {
                            View view4 = documentTabFragment.getView();
                            ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.noDataLayout))).setVisibility(0);
                            return;
                        }
                        return;
                    }
                    // A non-empty page hides the no-data layout, clearing it after an earlier
                    // empty result.
                    View view5 = documentTabFragment.getView();
                    ((LinearLayout) (view5 == null ? null : view5.findViewById(R.id.noDataLayout))).setVisibility(8);
                    return;
                } else if (i7 == 1) {
                    // Toast duration 0 is Toast.LENGTH_SHORT; each error shows a short message and
                    // drops the footer.
                    Toast.makeText(documentTabFragment.getLifecycleActivity(), R.string.server_side_error_warning, 0).show();
                    documentTabFragment.getAdapter().hideLoadingFooter();
                    return;
                } else if (i7 == 2) {
                    Toast.makeText(documentTabFragment.getLifecycleActivity(), R.string.network_error_warning, 0).show();
                    documentTabFragment.getAdapter().hideLoadingFooter();
                    return;
                } else if (i7 != 4) {
                    Toast.makeText(documentTabFragment.getLifecycleActivity(), R.string.local_error_warning, 0).show();
                    documentTabFragment.getAdapter().hideLoadingFooter();
                    return;
                } else {
                    // Status 4 shows the loading footer without any message.
                    documentTabFragment.getAdapter().showLoadingFooter();
                    return;
                }
            default:
                PagedList pagedResult = (PagedList) obj;
                int i8 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                View view6 = documentTabFragment.getView();
                if (view6 != null) {
                    view = view6.findViewById(R.id.sw);
                }
                ((SwipeRefreshLayout) view).setRefreshing(false);
                documentTabFragment.getAdapter().submitList(pagedResult);
                return;
        }
    }
}
