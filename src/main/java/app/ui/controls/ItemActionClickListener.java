package app.ui.controls;

import android.content.Intent;
import android.view.View;

import com.caltedor.android.view.capture.PhotoPreviewActivity;
import com.caltedor.android.view.details.MultiSelectorItemDetailsActivity;

import app.base.IndexedViewHolder;
import app.fieldlist.MultiLineItemViewHolder;

/**
 * Kinds 0 and 1 return an edit or delete result to the caller. Kind 2 opens a photo preview from a
 * list row.
 */
public final class ItemActionClickListener implements View.OnClickListener {

    public final int  kind;
    public final Object  target;
    public final String  value;
    public final boolean  flag;

    public ItemActionClickListener(MultiSelectorItemDetailsActivity target, String value, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }
    public ItemActionClickListener(boolean flag, String value, MultiLineItemViewHolder target) {
        this.kind = 2; 
        this.flag = flag;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0: {
                MultiSelectorItemDetailsActivity activity = (MultiSelectorItemDetailsActivity) this.target;
                String recordId = this.value;
                boolean editEnabled = this.flag;
                int defaultFlag = MultiSelectorItemDetailsActivity.DEFAULT_FLAG;
                Intent intent = new Intent("EditItem");
                intent.putExtra("RecordId", recordId);
                intent.putExtra("EditEnabled", editEnabled);
                // The value -1 is RESULT_OK; the intent action tells the caller whether to edit or
                // delete the record.
                activity.setResult(-1, intent);
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                MultiSelectorItemDetailsActivity activity = (MultiSelectorItemDetailsActivity) this.target;
                String recordId = this.value;
                boolean editEnabled = this.flag;
                int defaultFlag = MultiSelectorItemDetailsActivity.DEFAULT_FLAG;
                Intent intent = new Intent("DeleteItem");
                intent.putExtra("RecordId", recordId);
                intent.putExtra("EditEnabled", editEnabled);
                activity.setResult(-1, intent);
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                boolean flag = this.flag;
                String value = this.value;
                IndexedViewHolder holder = (MultiLineItemViewHolder) this.target;
                int defaultValue = MultiLineItemViewHolder.DEFAULT_VALUE;
                // The preview opens only when the flag is set and the value is a non-empty path or
                // address.
                if (flag && value != null && value.length() != 0) {
                    PhotoPreviewActivity.Companion.start(holder.getContext(), value, false, false);
                }
                return;
            }
        }
    }
}
