/*
 * Routes a click on the view it is attached to into ConditionViewHolder.onAddFilterClick, passing
 * the clicked view along. The switch on switchId picks a branch, but both branches make the same
 * call, so every switchId value ends in onAddFilterClick. The Kotlin null checks throw before the
 * call if the holder or the view is null.
 */
package app.filter.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FormClickListener implements View.OnClickListener {
    public final int switchId;
    public final ConditionViewHolder owner;

    public FormClickListener(ConditionViewHolder conditionViewHolder, int switchId) {
        this.switchId = switchId;
        this.owner = conditionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(switchId) {
            case 0: {
                ConditionViewHolder holder = this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                holder.onAddFilterClick(view);
                return;
            }
            default: {
                ConditionViewHolder holder = this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                holder.onAddFilterClick(view);
                return;
            }
        }
    }
}
