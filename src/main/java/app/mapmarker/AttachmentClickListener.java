/*
 * Routes a click to one of three image slots of a CustomAttachmentView, chosen by kind: 0 picks
 * the first, 1 the second, and any other value the third. The chosen slot's tag is the selected
 * URL and is reported together with the view's whole photo URL list.
 */
package app.mapmarker;

import android.view.View;
import android.widget.ImageView;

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
        switch (this.kind) {
            case 0:
                onImageClicked(this.view.getImage1());
                return;
            case 1:
                onImageClicked(this.view.getImage2());
                return;
            default:
                onImageClicked(this.view.getImage3());
        }
    }

    // As the view's own image click: with a tag (image slots only), the listener gets all image URLs and the tapped one.
    private void onImageClicked(ImageView iv) {
        StringListCallback listener = this.view.getListener();
        // An untagged slot or a missing listener makes the click do nothing.
        if (iv.getTag() != null && listener != null) {
            listener.onItemsSelected(this.view.getPhotoUrlList(), iv.getTag().toString());
        }
    }
}
