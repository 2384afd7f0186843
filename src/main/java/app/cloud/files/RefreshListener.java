/*
 * Gives a DetailsFragment two callbacks: after a launched activity returns with an OK result it
 * marks an update as in progress on the view model, and on pull-to-refresh it asks the view model
 * to search for details.
 */
package app.cloud.files;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltedor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final DetailsFragment fragment;

    /**
     * The integer argument is accepted but not stored.
     */
    public RefreshListener(DetailsFragment detailsFragment, int i) {
        this.fragment = detailsFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        DetailsFragment detailsFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        DetailsFragment.Companion companion = DetailsFragment.Companion;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        // -1 is Activity.RESULT_OK; cancelled or other results leave updateInProgress unchanged.
        if (activityResult.getResultCode() == -1) {
            // setValue on LiveData needs the main thread, where activity results are delivered.
            detailsFragment.getViewModel().updateInProgress.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onRefresh() {
        DetailsFragment detailsFragment = this.fragment;
        DetailsFragment.Companion companion = DetailsFragment.Companion;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        View view = detailsFragment.getView();
        // The search runs only while the swipe layout is refreshing.
        if (((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.sw))).isRefreshing()) {
            detailsFragment.getViewModel().searchForDetails();
        }
    }
}
