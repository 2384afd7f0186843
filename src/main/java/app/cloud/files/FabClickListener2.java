/*
 * Click handler for the cloud files screen that picks its behaviour from an action code fixed at
 * construction: 0 toggles the add-options panel, 1 closes it, and any other value asks the
 * fragment's view model to load photos. The toggle reads the panel's current visibility on every
 * click, so one listener both opens and closes it.
 */
package app.cloud.files;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class FabClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the photo-loading
     * branch.
     */
    public final int action;
    public final CloudFilesFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action == 0) {
            CloudFilesFragment cloudFilesFragment = this.fragment;
            int defaultCode = CloudFilesFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(cloudFilesFragment, "this$0");
            View view2 = cloudFilesFragment.getView();
            // Visibility 0 is View.VISIBLE, so a tap while the panel is open closes it through the
            // fragment's hideAddContainer instead of reopening it.
            if (((FrameLayout) (view2 == null ? null : view2.findViewById(R.id.addContainer))).getVisibility() == 0) {
                cloudFilesFragment.hideAddContainer();
                return;
            }
            View view3 = cloudFilesFragment.getView();
            FloatingActionButton floatingActionButton = (FloatingActionButton) (view3 == null ? null : view3.findViewById(R.id.add));
            Resources resources = cloudFilesFragment.getResources();
            Resources.Theme theme = cloudFilesFragment.requireActivity().getTheme();
            // While the panel is open the button shows the cancel icon, resolved against the
            // activity theme.
            floatingActionButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_cancel, theme));
            View view4 = cloudFilesFragment.getView();
            ((FrameLayout) (view4 == null ? null : view4.findViewById(R.id.addContainer))).setVisibility(0);
            // The panel fades in from half to full opacity as it becomes visible.
            View view5 = cloudFilesFragment.getView();
            ((FrameLayout) (view5 == null ? null : view5.findViewById(R.id.addContainer))).startAnimation(new AlphaAnimation(0.5f, 1.0f));
            View view6 = cloudFilesFragment.getView();
            RecyclerView.Adapter adapter = ((RecyclerView) (view6 != null ? view6.findViewById(R.id.addList) : null)).getAdapter();
            // The options list is redrawn each time the panel opens; with no adapter attached
            // there is nothing to refresh.
            if (adapter == null) {
                return;
            }
            adapter.notifyDataSetChanged();
        } else if (this.action != 1) {
            CloudFilesFragment cloudFilesFragment2 = this.fragment;
            int defaultCode = CloudFilesFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(cloudFilesFragment2, "this$0");
            cloudFilesFragment2.getViewModel().loadPhotos();
        } else {
            CloudFilesFragment cloudFilesFragment3 = this.fragment;
            int defaultCode = CloudFilesFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(cloudFilesFragment3, "this$0");
            cloudFilesFragment3.hideAddContainer();
        }
    }

    public FabClickListener2(CloudFilesFragment cloudFilesFragment, int action) {
        this.action = action;
        this.fragment = cloudFilesFragment;
    }
}
