/*
 * Reacts to LiveData changes on a review list screen, with one class serving three roles selected
 * by the type tag. Type 0 gets a PagedResponse and registers two more instances of this class on
 * it: type 1 for its paged list and type 2 for its metadata. Type 1 hands each PagedList to the
 * activity's adapter. Type 2 turns the response status into loading, empty, scroll and error
 * states on the adapter and views. All of these read the activity's adapter, which must be set
 * before any data arrives, or they throw UninitializedPropertyAccessException.
 */
package templatedetails;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.caltedor.android.view.marketplace.ReviewListActivity;

import app.paging.PagedResponse;
import app.paging.ResponseMeta;

import androidx.paging.PagedList;

import review2.ReviewListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewListObserver implements Observer {
    /**
     * Screen whose adapter, views and showError every role uses; it is also the lifecycle owner
     * for the inner observers.
     */
    public final ReviewListActivity activity;
    /**
     * 0 for the outer response, 1 for the page list, and anything else for the metadata.
     */
    public final int type;

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ReviewListActivity reviewListActivity = this.activity;
                PagedResponse pagedResponse = (PagedResponse) obj;
                int defaultPosition = ReviewListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(reviewListActivity, "this$0");
                // Every PagedResponse that arrives gets its own pair of observers. Each pair is
                // bound to the activity's lifecycle through observe(activity, ...).
                pagedResponse.getResponse().observe(reviewListActivity, new ReviewListObserver(reviewListActivity, 1));
                pagedResponse.getMeta().observe(reviewListActivity, new ReviewListObserver(reviewListActivity, 2));
                return;
            }
            case 1: {
                ReviewListActivity reviewListActivity = this.activity;
                PagedList pagedResult = (PagedList) obj;
                int defaultPosition = ReviewListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(reviewListActivity, "this$0");
                ReviewListAdapter reviewListAdapter = reviewListActivity.adapter;
                // An unset adapter is reported as the "adapter" lateinit property, never by a
                // NullPointerException.
                if (reviewListAdapter != null) {
                    reviewListAdapter.submitList(pagedResult);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            default: {
                ReviewListActivity reviewListActivity = this.activity;
                ResponseMeta responseMeta = (ResponseMeta) obj;
                int defaultPosition = ReviewListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(reviewListActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(responseMeta, "responseMeta");
                // Statuses 4, 0, 2 and 1 each have a branch, and any other value, such as 3, falls
                // to the local error message. Every branch except 4 hides the loading indicator.
                int status = responseMeta.getStatus();
                // Status 4 only turns the adapter's loading state on and changes nothing else.
                if (status == 4) {
                    ReviewListAdapter reviewListAdapter = reviewListActivity.adapter;
                    if (reviewListAdapter != null) {
                        reviewListAdapter.showLoading();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (status == 0) {
                    ReviewListAdapter reviewListAdapter = reviewListActivity.adapter;
                    if (reviewListAdapter != null) {
                        reviewListAdapter.hideLoading();
                        // On the first page the list is scrolled back to its top; a list without a
                        // layout manager is left alone.
                        if (responseMeta.getFirst()) {
                            RecyclerView.LayoutManager layoutManager = ((RecyclerView) reviewListActivity.findViewById(R.id.reviewList)).getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                        }
                        // With no items, the first page shows the no-template message, while a
                        // later page marks the adapter finished. For example, count 0 with first
                        // false ends paging without an error.
                        if (responseMeta.getCount() == 0) {
                            if (responseMeta.getFirst()) {
                                String string = reviewListActivity.getString(R.string.no_template_found);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_template_found)");
                                reviewListActivity.showError(string);
                                return;
                            }
                            ReviewListAdapter currentAdapter = reviewListActivity.adapter;
                            if (currentAdapter != null) {
                                currentAdapter.markFinished();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            ((RecyclerView) reviewListActivity.findViewById(R.id.reviewList)).setVisibility(0);
                            ((LinearLayout) reviewListActivity.findViewById(R.id.noReview)).setVisibility(8);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (status == 2) {
                    String string = reviewListActivity.getString(R.string.network_error_warning);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.network_error_warning)");
                    reviewListActivity.showError(string);
                    ReviewListAdapter reviewListAdapter = reviewListActivity.adapter;
                    if (reviewListAdapter != null) {
                        reviewListAdapter.hideLoading();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (status == 1) {
                    String string = reviewListActivity.getString(R.string.server_side_error_warning);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.server_side_error_warning)");
                    reviewListActivity.showError(string);
                    ReviewListAdapter reviewListAdapter = reviewListActivity.adapter;
                    if (reviewListAdapter != null) {
                        reviewListAdapter.hideLoading();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    String string = reviewListActivity.getString(R.string.local_error_warning);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.local_error_warning)");
                    reviewListActivity.showError(string);
                    ReviewListAdapter reviewListAdapter = reviewListActivity.adapter;
                    if (reviewListAdapter != null) {
                        reviewListAdapter.hideLoading();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * The tag picks the role; nothing checks the value, and any value other than 0 or 1 acts as
     * the metadata observer.
     */
    public ReviewListObserver(ReviewListActivity reviewListActivity, int i) {
            this.type = i;
            this.activity = reviewListActivity;
    }
}
