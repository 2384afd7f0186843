/*
 * Handles clicks for a DetailsFragment, with the branch fixed by an action code given at
 * construction. Code 0 hands check-out work to the fragment's view model, code 1 toggles the
 * add-options panel behind the add button, and any other code only hides that panel. Every branch
 * looks its views up afresh from the fragment's root view, so the click must arrive while that
 * view exists.
 */
package app.cloud.files;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import app.details.viewmodel.CheckOutRecordCoroutine;
import app.details.viewmodel.DetailsViewModel;

public final class FabClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 check-out, 1 toggle the add panel, anything else hide it.
     */
    public final int action;
    public final DetailsFragment fragment;

    public FabClickListener(DetailsFragment detailsFragment, int i) {
        this.action = i;
        this.fragment = detailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        View view2 = null;
        DetailsFragment detailsFragment = this.fragment;
        switch (i) {
            case 0:
                DetailsFragment.Companion companion = DetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                DetailsViewModel viewModel = detailsFragment.getViewModel();
                // Builds a CheckOutRecordCoroutine on the fragment's view model and passes it with
                // that view model's scope to the call; no view is touched here.
                kotlinx.coroutines.a_2.i(viewModel.getScope(), null, 0, new CheckOutRecordCoroutine(viewModel, null), 3, null);
                return;
            case 1:
                DetailsFragment.Companion companion2 = DetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                View view3 = detailsFragment.getView();
                FrameLayout frameLayout = (FrameLayout) (view3 == null ? null : view3.findViewById(R.id.addContainer));
                // Visibility 0 is View.VISIBLE, so a second tap on an open panel closes it through
                // hideAddContainer.
                if (frameLayout.getVisibility() == 0) {
                    detailsFragment.hideAddContainer();
                    return;
                }
                View view4 = detailsFragment.getView();
                FloatingActionButton floatingActionButton = (FloatingActionButton) (view4 == null ? null : view4.findViewById(R.id.add));
                Resources resources = detailsFragment.getResources();
                Resources.Theme theme = detailsFragment.requireActivity().getTheme();
                ThreadLocal<TypedValue> threadLocal = ResourceUtils.typedValue;
                // Opening swaps the add button's icon to ic_cancel, marking that the next tap
                // closes the panel.
                floatingActionButton.setImageDrawable(resources.getDrawable(R.drawable.ic_cancel, theme));
                View view5 = detailsFragment.getView();
                ((FrameLayout) (view5 == null ? null : view5.findViewById(R.id.addContainer))).setVisibility(0);
                View view6 = detailsFragment.getView();
                ((FrameLayout) (view6 == null ? null : view6.findViewById(R.id.addContainer))).startAnimation(new AlphaAnimation(0.5f, 1.0f));
                View view7 = detailsFragment.getView();
                if (view7 != null) {
                    view2 = view7.findViewById(R.id.addList);
                }
                RecyclerView.Adapter adapter = ((RecyclerView) view2).getAdapter();
                if (adapter != null) {
                    // The option list is redrawn on each opening so it shows the adapter's current
                    // items; with no adapter attached nothing is refreshed.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                DetailsFragment.Companion companion3 = DetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                detailsFragment.hideAddContainer();
                return;
        }
    }
}
