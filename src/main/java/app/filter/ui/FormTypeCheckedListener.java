/*
 * Keeps a FieldListLayoutItem's selected view type in step with a radio group and shows or hides
 * the date-field group to match. A calendar or kanban check shows the group. When the type
 * actually changes, it also stores a default field taken from the first entry of a field list and
 * asks the DateFieldViewHolder to rebind its date fields. Any other checked id hides the group and
 * selects the list type.
 */
package app.filter.ui;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;

import app.form.FieldUtils;
import app.formview3.LayoutItem.FieldListLayoutItem;

import com.caltedor.android.R;
import com.caltedor.android.model.formview.FormViewType;

import kotlin.jvm.internal.Intrinsics;

public final class FormTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DateFieldViewHolder owner;
    public final FieldListLayoutItem dataHolder;

    public FormTypeCheckedListener(DateFieldViewHolder viewHolder, FieldListLayoutItem fieldListLayoutItem) {
        this.owner = viewHolder;
        this.dataHolder = fieldListLayoutItem;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DateFieldViewHolder holder = this.owner;
        FieldListLayoutItem fieldListLayoutItem = this.dataHolder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(fieldListLayoutItem, "$data");
        // The setVisibility arguments 0 and 8 in this method are View.VISIBLE and View.GONE.
        if (checkedId == R.id.calendarRadioButton) {
            ((Group) holder.itemView.findViewById(R.id.group2)).setVisibility(0);
            // This is skipped when calendar is already selected, so checking the button again
            // keeps the current field. Otherwise the first field view entry's normalized name
            // becomes the default.
            if (!(fieldListLayoutItem.getSelectedViewType() instanceof FormViewType.Calender) && !fieldListLayoutItem.getFieldViewDataList().isEmpty()) {
                fieldListLayoutItem.setSelectedViewType(new FormViewType.Calender(FieldUtils.normalizeFieldName(fieldListLayoutItem.getFieldViewDataList().get(0).getUiField())));
                holder.bindDateFields(fieldListLayoutItem);
            }
        } else if (checkedId != R.id.kanbanRadioButton) {
            ((Group) holder.itemView.findViewById(R.id.group2)).setVisibility(8);
            fieldListLayoutItem.setSelectedViewType(FormViewType.List.INSTANCE);
        } else {
            ((Group) holder.itemView.findViewById(R.id.group2)).setVisibility(0);
            // This mirrors the calendar branch, but the default field comes from the first entry
            // of the kanban field view list.
            if (!(fieldListLayoutItem.getSelectedViewType() instanceof FormViewType.Kanban) && !fieldListLayoutItem.getFieldViewDataList().isEmpty()) {
                fieldListLayoutItem.setSelectedViewType(new FormViewType.Kanban(FieldUtils.normalizeFieldName(fieldListLayoutItem.getKanbanFieldViewDataList().get(0).getUiField())));
                holder.bindDateFields(fieldListLayoutItem);
            }
        }
    }
}
