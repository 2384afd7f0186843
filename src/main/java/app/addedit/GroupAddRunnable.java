/*
 * Adds one group's view to the fragment's container unless a GroupView with the same name is
 * already there. It then binds the group's fields using the view model's field values, nested
 * values and the current entity config. The config decides editability and read-only state.
 * Afterwards the fragment's field views are merged into its shared child-view map. An
 * IllegalStateException during the add is logged and the group is left out.
 */
package app.addedit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.caltedor.android.R;
import com.caltedor.android.custom.GroupView;
import com.caltedor.android.model.Group;
import com.caltedor.android.model.UIField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import telsania.EntityDataConfig;
import matching.AppMatchingUtil;
import app.workflow.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class GroupAddRunnable implements Runnable {
    public final GroupFragment owner;
    public final Group group;
    public final boolean expanded;

    public GroupAddRunnable(GroupFragment owner, Group group, boolean z) {
        this.owner = owner;
        this.group = group;
        this.expanded = z;
    }

    @Override
    public final void run() {
        GroupFragment owner = this.owner;
        Group group = this.group;
        boolean expanded = this.expanded;
        View rootView = owner.getView();
        Boolean editable = null;
        // A missing root view or container gives zero children, so the duplicate check is skipped
        // and the add is still tried.
        LinearLayout container = (LinearLayout) (rootView == null ? null : rootView.findViewById(R.id.container));
        int childCount;
        if (container == null) {
            childCount = 0;
        } else {
            childCount = container.getChildCount();
        }
        // Skip groups that already have a view in the container
        boolean alreadyAdded = false;
        for (int index = 0; index < childCount; index++) {
            View currentRoot = owner.getView();
            // The container is looked up again on each pass. If it is gone, child is null and the
            // instanceof test fails.
            LinearLayout currentContainer = (LinearLayout) (currentRoot == null ? null : currentRoot.findViewById(R.id.container));
            View child;
            if (currentContainer == null) {
                child = null;
            } else {
                child = currentContainer.getChildAt(index);
            }
            if (child instanceof GroupView
                    && Intrinsics.areEqual(((GroupView) child).getGroup().getName(), group.getField().getName())) {
                alreadyAdded = true;
                break;
            }
        }
        if (!alreadyAdded) {
            try {
                Context context = owner.requireContext();
                GroupView groupView = new GroupView(context);
                owner.addGroupView(group, groupView, expanded);
                UIField field = group.getField();
                TreeMap<Integer, ArrayList<UIField>> columns = group.getColumns();
                HashMap<String, Object> fieldValues = owner.getViewModel().getFieldValues();
                EntityDataConfig config = owner.getViewModel().getCurrentEntityArgs().getValue();
                // A missing config gives a null condition map to bind.
                HashMap valueMap = config == null ? null : AppMatchingUtil.buildMatchMap(config);
                EntityDataConfig currentConfig = owner.getViewModel().getCurrentEntityArgs().getValue();
                if (currentConfig != null) {
                    editable = currentConfig.isEdit();
                }
                // editable is set only from the current config's isEdit, so a config must be
                // present by now or this check throws.
                Intrinsics.checkNotNull(editable);
                boolean isEditable = editable;
                EntityDataConfig latestConfig = owner.getViewModel().getCurrentEntityArgs().getValue();
                // The seventh argument is true when the latest config is read-only or the group is
                // not expanded. For example, expanded=false gives true even for an editable,
                // non-read-only config.
                groupView.addFields(field, columns, fieldValues, valueMap, owner, isEditable,
                        (latestConfig != null && latestConfig.isReadOnly()) || !expanded,
                        (HashMap) owner.getViewModel().getNestedValues());
                // putAll adds or replaces entries by key in the map held by getChildViews, so
                // views already stored under other keys stay.
                owner.getChildViews().getValue().putAll(owner.fieldViews());
            } catch (IllegalStateException e) {
                // requireContext throws IllegalStateException when the fragment is not attached;
                // the group is then logged under the fragment's tag and not added.
                Logger.logException("GroupFragment", e);
            }
        }
    }
}
