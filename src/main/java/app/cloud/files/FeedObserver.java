/*
 * Observer for an AuditLogTabFragment that plays one of three roles, chosen by a kind code set at
 * construction. Kind 0 receives a PagedResponse, drops observers from the previous meta and list
 * LiveData, stores the new pair on the fragment, and registers a kind 1 observer on the meta and a
 * kind 2 observer on the list. Kind 1 turns each load status into loading, finished, empty or
 * error UI on the fragment's adapter, and kind 2 submits each page list and stops the
 * pull-to-refresh spinner.
 */
package app.cloud.files;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltedor.android.R;
import com.caltedor.android.model.ActivityLog;

import androidx.paging.PagedList;

import app.paging.PagedResponse;
import app.paging.ResponseMeta;

import kotlin.jvm.internal.Intrinsics;

public final class FeedObserver implements Observer {
    /**
     * Role selector: 0 swaps data sources, 1 reacts to load status, anything else takes a paged
     * list.
     */
    public final int kind;
    public final AuditLogTabFragment fragment;

    public FeedObserver(AuditLogTabFragment auditLogTabFragment, int i) {
        this.kind = i;
        this.fragment = auditLogTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        View view = null;
        AuditLogTabFragment auditLogTabFragment = this.fragment;
        switch (i) {
            case 0:
                PagedResponse pagedResponse = (PagedResponse) obj;
                int i2 = AuditLogTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(auditLogTabFragment, "this$0");
                LiveData<ResponseMeta> liveData = auditLogTabFragment.stateLiveData;
                if (liveData != null) {
                    // Clears observers the fragment owns on the previous sources before they are
                    // replaced; on the first response both fields are null and this is skipped.
                    liveData.removeObservers(auditLogTabFragment);
                }
                LiveData<PagedList<ActivityLog>> liveData2 = auditLogTabFragment.activityLogs;
                if (liveData2 != null) {
                    liveData2.removeObservers(auditLogTabFragment);
                }
                auditLogTabFragment.stateLiveData = pagedResponse.getMeta();
                auditLogTabFragment.activityLogs = pagedResponse.getResponse();
                // New observers are bound to the view lifecycle, so they stop when the fragment's
                // view is destroyed.
                pagedResponse.getMeta().observe(auditLogTabFragment.getViewLifecycleOwner(), new FeedObserver(auditLogTabFragment, 1));
                pagedResponse.getResponse().observe(auditLogTabFragment.getViewLifecycleOwner(), new FeedObserver(auditLogTabFragment, 2));
                return;
            case 1:
                ResponseMeta responseMeta = (ResponseMeta) obj;
                int i3 = AuditLogTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(auditLogTabFragment, "this$0");
                // Status: 0 success, 1 server error, 2 network error, 4 loading
                int i4 = responseMeta.getStatus();
                if (i4 == 0) {
                    // Any success ends the loading indicator before checking what arrived.
                    auditLogTabFragment.getAdapter().hideLoading();
                    if (responseMeta.getFirst()) {
                        RecyclerView.LayoutManager layoutManager = auditLogTabFragment.layoutManager;
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        } else {
                            // Kotlin lateinit check: reaching here means layoutManager was never
                            // assigned, and the call throws.
                            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                            throw null;
                        }
                    }
                    // Zero items on the first page means nothing exists, so an error message is
                    // shown; zero items on a later page means the end was reached, so the adapter
                    // shows its finished state.
                    if (responseMeta.getCount() == 0) {
                        if (responseMeta.getFirst()) {
                            String string = auditLogTabFragment.getString(R.string.sorry_no_data_found);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sorry_no_data_found)");
                            auditLogTabFragment.showError(string);
                            return;
                        }
                        auditLogTabFragment.getAdapter().showFinished();
                        return;
                    }
                    return;
                } else if (i4 == 1) {
                    String string2 = auditLogTabFragment.getString(R.string.server_side_error_warning);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.server_side_error_warning)");
                    auditLogTabFragment.showError(string2);
                    auditLogTabFragment.getAdapter().hideLoading();
                    return;
                } else if (i4 == 2) {
                    String string3 = auditLogTabFragment.getString(R.string.network_error_warning);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.network_error_warning)");
                    auditLogTabFragment.showError(string3);
                    auditLogTabFragment.getAdapter().hideLoading();
                    return;
                } else if (i4 != 4) {
                    String string4 = auditLogTabFragment.getString(R.string.something_went_wrong_try_again);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.something_went_wrong_try_again)");
                    auditLogTabFragment.showError(string4);
                    auditLogTabFragment.getAdapter().hideLoading();
                    return;
                } else {
                    // Status 4 only shows the loading indicator; no message.
                    auditLogTabFragment.getAdapter().showLoading();
                    return;
                }
            default:
                PagedList pagedResult = (PagedList) obj;
                int i5 = AuditLogTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(auditLogTabFragment, "this$0");
                // The page list is handed to the adapter first, then the swipe spinner is stopped,
                // since a list arriving ends any pull-to-refresh.
                auditLogTabFragment.getAdapter().submitList(pagedResult);
                View view2 = auditLogTabFragment.getView();
                if (view2 != null) {
                    view = view2.findViewById(R.id.sw);
                }
                ((SwipeRefreshLayout) view).setRefreshing(false);
                return;
        }
    }
}
