/*
 * Turns a tap on a multi-line record row into a RecordViewItem and forwards it to the holder's
 * click listener with a code chosen by kind and edit state. Both branches build the item the same
 * way from the record and schema, and only the code differs. The item is built even when the
 * holder has no listener, in which case nothing is sent.
 */
package app.fieldlist;

import android.view.View;

import com.caltedor.android.model.RecordViewItem;
import com.caltedor.android.model.UISchema;

import app.base.ItemClickListener;
import app.entity.SchemaMultiSelectorViewData;
import app.ui.util.AppExtensionsKt;

public final class RecordClickListener implements View.OnClickListener {
    /**
     * 0 selects the edit-aware codes 37 or 38; any other value always sends 36.
     */
    public final int kind;

    public RecordClickListener(SchemaMultiSelectorViewData data, UISchema schema, MultiLineItemViewHolder holder, int kind) {
        this.kind = kind;
        this.data = data;
        this.schema = schema;
        this.holder = holder;
    }

    public final SchemaMultiSelectorViewData data;
    public final UISchema schema;
    public final MultiLineItemViewHolder holder;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                t1.e_2.j(data, "$data");
                t1.e_2.j(holder, "this$0");
                String profilePicture;
                // falls back to the schema's display image field when the record has no profile picture
                RecordViewItem recordViewItem = new RecordViewItem(AppExtensionsKt.getRecordId(data.getRecord()), schema.getType(), schema.getId(), AppExtensionsKt.displayName(data.getRecord(), holder.getContext2()), (profilePicture = AppExtensionsKt.getEntityProfilePicture(data.getRecord())) == null ? AppExtensionsKt.getFirstListString(data.getRecord(), java.util.Objects.toString(schema.getDisplayImageFieldName(), "")) : profilePicture, data.getRecord());

                // Code 38 needs both editing enabled and edit permission; either one missing gives
                // 37, so a row with editing enabled but no permission sends 37.
                if (!data.getEditEnabled() || !data.getHasEditPermission()) {
                    ItemClickListener listener = (holder.listener);
                    if (listener != null) {
                            t1.e_2.i(it, "it");
                            // Position comes from getAdapterPosition, unlike the layout position
                            // used by the long-press handler.
                            ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getAdapterPosition(), holder.position, 37, recordViewItem, 0, 32, null);
                        }
                } else {
                        ItemClickListener listener = (holder.listener);
                        if (listener != null) {
                            t1.e_2.i(it, "it");
                            ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getAdapterPosition(), holder.position, 38, recordViewItem, 0, 32, null);
                    }
                }
            }
            break;
            default: {
                t1.e_2.j(data, "$data");
                t1.e_2.j(holder, "this$0");
                String profilePicture2;
                // Objects.toString turns a null display image field name into an empty string
                // before the fallback lookup, so the lookup never receives null.
                RecordViewItem item2 = new RecordViewItem(AppExtensionsKt.getRecordId(data.getRecord()), schema.getType(), schema.getId(), AppExtensionsKt.displayName(data.getRecord(), holder.getContext2()), (profilePicture2 = AppExtensionsKt.getEntityProfilePicture(data.getRecord())) == null ? AppExtensionsKt.getFirstListString(data.getRecord(), java.util.Objects.toString(schema.getDisplayImageFieldName(), "")) : profilePicture2, data.getRecord());
                ItemClickListener listener2 = (holder.listener);
                if (listener2 != null) {
                    t1.e_2.i(it, "it");
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener2, it, holder.getAdapterPosition(), holder.position, 36, item2, 0, 32, null);
                }
            }
            break;
        }
    }

}
