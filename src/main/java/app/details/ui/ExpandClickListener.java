/*
 * Handles clicks on a list-and-table view holder in one of two modes set by type. Mode 0 flips the
 * holder's expanded flag, refreshes its expand display, copies the flag to the multiline adapter
 * and resubmits the adapter's current paging items. Any other mode reports the holder's field and
 * its current expanded flag through onFieldSelected, so the field must be set before such a click.
 */
package app.details.ui;

import android.view.View;

import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.model.UIField;

import app.adapters.MultilineItemAdapter;

import app.entity.SchemaMultiSelectorViewData;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExpandClickListener implements View.OnClickListener {
    public final int type;
    public final ListAndTableViewHolder holder;

    public ExpandClickListener(ListAndTableViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                // Toggle the expanded state and resubmit the adapter's current items
                this.holder.isExpanded ^= true;
                this.holder.refreshExpandState();
                MultilineItemAdapter adapter = this.holder.multilineAdapter;
                // Set before submitItems so the adapter already holds the new flag when the list
                // is resubmitted.
                adapter.isExpanded = this.holder.isExpanded;
                Iterable currentList = adapter.differ.getCurrentList();
                // The capacity hint is the list's size, or 10 when the iterable is not a
                // collection.
                ArrayList<PagingItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                for (SchemaMultiSelectorViewData viewData : (Iterable<SchemaMultiSelectorViewData>) currentList) {
                    items.add(viewData.getPagingItem());
                }
                adapter.submitItems(items);
                break;
            }
            default: {
                UIField field = this.holder.field;
                if (field == null) {
                    // If the field was never set, this call throws
                    // UninitializedPropertyAccessException, so onFieldSelected is never reached
                    // with null.
                    Intrinsics.throwUninitializedPropertyAccessException("field");
                    throw null;
                }
                this.holder.onFieldSelected(field, this.holder.isExpanded);
                break;
            }
        }
    }
}
