package app.mapmarker;

import android.view.View;

import com.caltedor.android.custom.customviews.searchlistviews.CustomAttachmentView;

public final class AttachmentClickListener implements View.OnClickListener {

    public final int kind;
    public final CustomAttachmentView view;

    public AttachmentClickListener(CustomAttachmentView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // Kinds 0 and 1 pick the first and second image handlers; any other value, not just 2,
        // goes to the third.
        switch (this.kind) {
            case 0:
                CustomAttachmentView.onFirstImageClicked(this.view, clicked);
                return;
            case 1:
                CustomAttachmentView.onSecondImageClicked(this.view, clicked);
                return;
            default:
                CustomAttachmentView.onThirdImageClicked(this.view, clicked);
        }
    }
}
