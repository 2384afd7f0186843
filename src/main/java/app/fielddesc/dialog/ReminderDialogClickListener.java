/*
 * Handles the three buttons of the reminder dialog, chosen by variant: 0 builds a Reminder from
 * the dialog's current inputs and gives it to the listener, 1 raises the offset count by one, and
 * any other value lowers it by one. The count lives in the fragment's offsetCount LiveData, which
 * both step buttons update and the confirm button reads. It must already hold a value when any of
 * the three is pressed, since each path checks it for null and throws otherwise.
 */
package app.fielddesc.dialog;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomSpinner;
import com.caltedor.android.model.Reminder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final ReminderDialogFragment fragment;

    public ReminderDialogClickListener(ReminderDialogFragment reminderDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = reminderDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ReminderDialogFragment reminderDialogFragment = this.fragment;
                int offsetType = ReminderDialogFragment.defaultOffsetType;
                Intrinsics.checkNotNullParameter(reminderDialogFragment, "this$0");
                ArrayList<ReminderMediumData> mediums = reminderDialogFragment.mediums;
                View mediumRoot = reminderDialogFragment.getView();
                // The medium spinner's selected position indexes the fragment's mediums list, so
                // it must be a valid index there; the entry's type, not the position, goes into
                // the Reminder.
                int mediumValue = mediums.get(((CustomSpinner) (mediumRoot == null ? null : mediumRoot.findViewById(R.id.reminderMediumSpinner))).getSelectedItemPosition()).getType();
                ArrayList<ReminderOffsetTypeData> offsetTypes = reminderDialogFragment.offsetTypes;
                View offsetTypeRoot = reminderDialogFragment.getView();
                // The offset type spinner maps to offsetTypes in the same way.
                int offsetTypeValue = offsetTypes.get(((CustomSpinner) (offsetTypeRoot == null ? null : offsetTypeRoot.findViewById(R.id.reminderOffsetTypeSpinner))).getSelectedItemPosition()).getType();
                Integer value = reminderDialogFragment.offsetCount.getValue();
                Intrinsics.checkNotNull(value);
                int intValue = value.intValue();
                ReminderListener reminderListener = reminderDialogFragment.listener;
                if (reminderListener != null) {
                    // Arguments are medium type, offset type, a fixed 0 and the count; for
                    // example, count 3 gives Reminder(mediumType, offsetType, 0, 3). The dialog is
                    // dismissed only after the listener has received it.
                    reminderListener.onReminderSelected(new Reminder(mediumValue, offsetTypeValue, 0, intValue));
                    reminderDialogFragment.dismiss();
                    return;
                } else {
                    // Reached when no listener was set; this throws instead of dismissing.
                    Intrinsics.throwUninitializedPropertyAccessException("reminderSetListener");
                    throw null;
                }
            }
            case 1: {
                ReminderDialogFragment reminderDialogFragment = this.fragment;
                int offsetType = ReminderDialogFragment.defaultOffsetType;
                Intrinsics.checkNotNullParameter(reminderDialogFragment, "this$0");
                MutableLiveData<Integer> offsetCount = reminderDialogFragment.offsetCount;
                Integer value = offsetCount.getValue();
                Intrinsics.checkNotNull(value);
                // No upper bound is applied to the count.
                offsetCount.setValue(Integer.valueOf(value.intValue() + 1));
                return;
            }
            default: {
                ReminderDialogFragment reminderDialogFragment = this.fragment;
                int offsetType = ReminderDialogFragment.defaultOffsetType;
                Intrinsics.checkNotNullParameter(reminderDialogFragment, "this$0");
                Integer currentCount = reminderDialogFragment.offsetCount.getValue();
                // The count is never decremented below one
                if (currentCount == null || currentCount.intValue() != 1) {
                    MutableLiveData<Integer> offsetCount = reminderDialogFragment.offsetCount;
                    Integer value = offsetCount.getValue();
                    Intrinsics.checkNotNull(value);
                    // Example: 3 becomes 2, while 1 stays 1 because the guard above skips this
                    // step.
                    offsetCount.setValue(Integer.valueOf(value.intValue() - 1));
                }
                return;
            }
        }
    }
}
