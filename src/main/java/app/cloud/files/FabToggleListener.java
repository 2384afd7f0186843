/*
 * Click handler for a DocumentTabFragment whose branch is fixed by an action code set at
 * construction. Code 0 opens or closes the add-options panel, code 1 only closes it, and any other
 * code asks the fragment's view model to load documents again. Views are looked up from the
 * fragment's root view on each click, so clicks must come while that view exists.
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

public final class FabToggleListener implements View.OnClickListener {
    /**
     * Branch selector: 0 toggle the add panel, 1 hide it, anything else reload documents.
     */
    public final int action;
    public final DocumentTabFragment fragment;

    public FabToggleListener(DocumentTabFragment documentTabFragment, int i) {
        this.action = i;
        this.fragment = documentTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DocumentTabFragment documentTabFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                View view2 = documentTabFragment.getView();
                FrameLayout frameLayout = (FrameLayout) (view2 == null ? null : view2.findViewById(R.id.addContainer));
                View view3 = null;
                // Visibility 0 is View.VISIBLE; a tap on an already open panel closes it and stops
                // here.
                if (frameLayout.getVisibility() == 0) {
                    documentTabFragment.hideAddContainer();
                    return;
                }
                View view4 = documentTabFragment.getView();
                FloatingActionButton floatingActionButton = (FloatingActionButton) (view4 == null ? null : view4.findViewById(R.id.add));
                Resources resources = documentTabFragment.getResources();
                Resources.Theme theme = documentTabFragment.requireActivity().getTheme();
                ThreadLocal<TypedValue> threadLocal = ResourceUtils.typedValue;
                // When opening, the add button shows ic_cancel so the same button reads as a close
                // control.
                floatingActionButton.setImageDrawable(resources.getDrawable(R.drawable.ic_cancel, theme));
                View view5 = documentTabFragment.getView();
                ((FrameLayout) (view5 == null ? null : view5.findViewById(R.id.addContainer))).setVisibility(0);
                View view6 = documentTabFragment.getView();
                ((FrameLayout) (view6 == null ? null : view6.findViewById(R.id.addContainer))).startAnimation(new AlphaAnimation(0.5f, 1.0f));
                View view7 = documentTabFragment.getView();
                if (view7 != null) {
                    view3 = view7.findViewById(R.id.addList);
                }
                RecyclerView.Adapter adapter = ((RecyclerView) view3).getAdapter();
                if (adapter != null) {
                    // Rebinds the option list so it reflects the adapter's current items; skipped
                    // when no adapter is attached.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                int i3 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                documentTabFragment.hideAddContainer();
                return;
            default:
                int i4 = DocumentTabFragment.ZERO;
                Intrinsics.checkNotNullParameter(documentTabFragment, "this$0");
                // Reloading is left wholly to the view model; this listener changes no view
                // itself.
                documentTabFragment.getViewModel().loadDocuments();
                return;
        }
    }
}
