/*
 * Routes the two click targets of DetailsOverviewFragment by variant: 0 shows the details for the
 * record view item held in the view model's parameters, and any other value navigates back through
 * the fragment's goBack.
 */
package details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set at construction; only 0 is handled separately, and every other value goes back.
     */
    public final int variant;
    public final DetailsOverviewFragment fragment;

    public ActionClickListener(DetailsOverviewFragment detailsOverviewFragment, int variant) {
        this.variant = variant;
        this.fragment = detailsOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                DetailsOverviewFragment detailsOverviewFragment = this.fragment;
                int defaultCode = DetailsOverviewFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(detailsOverviewFragment, "this$0");
                // The record item is read at click time, so it reflects the view model's current
                // param rather than one captured when the listener was built.
                detailsOverviewFragment.showRecordDetails(detailsOverviewFragment.getViewModel().getParam().getRecordViewItem());
                return;
            }
            default: {
                DetailsOverviewFragment baseFragment = this.fragment;
                int defaultCode = DetailsOverviewFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.goBack();
                return;
            }
        }
    }
}
