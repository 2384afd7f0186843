/*
 * LiveData observer for the cloud files fragment whose action code decides what an emitted value
 * is and how the fragment's views react to it. Codes 0 and 3 receive a LiveData themselves and
 * subscribe to it with a new observer of code 5 or 4, chaining from an outer stream to the paged
 * file list or to its load status. Code 1 feeds the add-option list, code 2 shows or hides it,
 * code 4 turns load status into footers, scrolling, an empty view or toasts, and any other code
 * submits a paged list to the file adapter.
 */
package app.cloud.files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltedor.android.R;

import java.util.ArrayList;

import app.adapters.FabOptionAdapter;
import app.paging.ResponseMeta;
import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    /**
     * Decides which cast onChanged applies to each value; a value of the wrong type for the chosen
     * code fails that cast.
     */
    public final int action;
    public final CloudFilesFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean isEmpty = false;
        if (this.action == 0) {
            CloudFilesFragment cloudFilesFragment = this.fragment;
            int defaultCode = CloudFilesFragment.DEFAULT_CODE;
            // Each inner LiveData is observed with the view lifecycle owner, so its updates stop
            // once the fragment's view is destroyed; its values go to the code-5 paged-list
            // branch.
            Intrinsics.checkNotNullParameter(cloudFilesFragment, "this$0");
            ((LiveData) obj).observe(cloudFilesFragment.getViewLifecycleOwner(), new LiveDataObserver(cloudFilesFragment, 5));
        } else if (this.action != 1) {
            if (this.action != 2) {
                if (this.action != 3) {
                    if (this.action != 4) {
                        CloudFilesFragment cloudFilesFragment2 = this.fragment;
                        PagedList result = (PagedList) obj;
                        int defaultCode = CloudFilesFragment.DEFAULT_CODE;
                        Intrinsics.checkNotNullParameter(cloudFilesFragment2, "this$0");
                        // Paged-list branch, used by code 5 and any unknown code: the
                        // swipe-refresh spinner is stopped before the new list is handed to the
                        // file adapter.
                        View view = cloudFilesFragment2.getView();
                        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.sw))).setRefreshing(false);
                        cloudFilesFragment2.getAdapter().submitList(result);
                        return;
                    }
                    CloudFilesFragment cloudFilesFragment3 = this.fragment;
                    ResponseMeta responseMeta = (ResponseMeta) obj;
                    int defaultCode = CloudFilesFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(cloudFilesFragment3, "this$0");
                    Intrinsics.checkNotNullExpressionValue(responseMeta, "uiMeta");
                    // Load status drives the list footer: status 4 shows the loading footer, while
                    // every other status hides it in addition to its own work.
                    int status = responseMeta.getStatus();
                    if (status == 4) {
                        cloudFilesFragment3.getAdapter().showLoadingFooter();
                        return;
                    } else if (status == 0) {
                        cloudFilesFragment3.getAdapter().hideLoadingFooter();
                        // On the first page the list scrolls back to position 0 so a refreshed
                        // result starts at the top.
                        if (responseMeta.getFirst()) {
                            View view2 = cloudFilesFragment3.getView();
                            RecyclerView.LayoutManager layoutManager = ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.list))).getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                        }
                        // An empty first page means there are no files, so the no-data layout is
                        // shown; an empty later page shows the error footer instead and leaves the
                        // no-data layout as it was.
                        if (responseMeta.getCount() == 0) {
                            isEmpty = true;
                        }
                        if (isEmpty) {
                            if (responseMeta.getFirst()) {
                                View view3 = cloudFilesFragment3.getView();
                                ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.noDataLayout))).setVisibility(0);
                                return;
                            }
                            cloudFilesFragment3.getAdapter().showErrorFooter();
                            return;
                        }
                        // Any non-empty page hides the no-data layout (8 is View.GONE), undoing an
                        // earlier empty first page.
                        View view4 = cloudFilesFragment3.getView();
                        ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.noDataLayout))).setVisibility(8);
                        return;
                    } else if (status == 2) {
                        // Statuses 2 and 1 and any other unhandled value each show a short toast
                        // (length 0 is Toast.LENGTH_SHORT) naming a network, server-side or local
                        // error.
                        Toast.makeText(cloudFilesFragment3.getLifecycleActivity(), R.string.network_error_warning, 0).show();
                        cloudFilesFragment3.getAdapter().hideLoadingFooter();
                        return;
                    } else if (status == 1) {
                        Toast.makeText(cloudFilesFragment3.getLifecycleActivity(), R.string.server_side_error_warning, 0).show();
                        cloudFilesFragment3.getAdapter().hideLoadingFooter();
                        return;
                    } else {
                        Toast.makeText(cloudFilesFragment3.getLifecycleActivity(), R.string.local_error_warning, 0).show();
                        cloudFilesFragment3.getAdapter().hideLoadingFooter();
                        return;
                    }
                }
                // Code 3 mirrors code 0 for the status stream: the inner LiveData's ResponseMeta
                // values go to the code-4 branch.
                CloudFilesFragment cloudFilesFragment4 = this.fragment;
                int defaultCode = CloudFilesFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cloudFilesFragment4, "this$0");
                ((LiveData) obj).observe(cloudFilesFragment4.getViewLifecycleOwner(), new LiveDataObserver(cloudFilesFragment4, 4));
                return;
            }
            // Code 2 maps true to VISIBLE (0) and false to GONE (8) for the add-options list; a
            // null Boolean fails the not-null check.
            Fragment fragment = this.fragment;
            Boolean it = (Boolean) obj;
            int defaultCode = CloudFilesFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            View view5 = fragment.getView();
            RecyclerView addList = (RecyclerView) (view5 == null ? null : view5.findViewById(R.id.addList));
            Intrinsics.checkNotNullExpressionValue(it, "it");
            addList.setVisibility(it.booleanValue() ? 0 : 8);
        } else {
            CloudFilesFragment cloudFilesFragment5 = this.fragment;
            ArrayList it2 = (ArrayList) obj;
            int defaultCode = CloudFilesFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(cloudFilesFragment5, "this$0");
            FabOptionAdapter fabOptionAdapter = cloudFilesFragment5.fabOptionAdapter;
            // If the fragment has not yet set fabOptionAdapter, an emission throws an
            // uninitialized-property error rather than being dropped.
            if (fabOptionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fabOptionAdapter");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(it2, "it");
            // The whole option list is replaced with the emitted items on each update.
            fabOptionAdapter.replaceItems(it2);
        }
    }

    public LiveDataObserver(CloudFilesFragment cloudFilesFragment, int action) {
        this.action = action;
        this.fragment = cloudFilesFragment;
    }
}
