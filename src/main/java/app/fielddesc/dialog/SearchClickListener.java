/*
 * Handles two controls of PeopleGroupDialog: variant 0 resets the search field, and any other
 * variant closes the dialog. The reset clears focus from the search field, empties it only when it
 * holds text, and then hides the soft keyboard using that field.
 */
package app.fielddesc.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;

import app.workflow.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final int variant;
    public final PeopleGroupDialog dialog;

    public SearchClickListener(PeopleGroupDialog peopleGroupDialog, int variant) {
        this.variant = variant;
        this.dialog = peopleGroupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        // Any non-zero variant only dismisses the dialog.
        if (variant != 0) {
            PeopleGroupDialog peopleGroupDialog = this.dialog;
            int initialFilter = PeopleGroupDialog.INITIAL_FILTER;
            Intrinsics.checkNotNullParameter(peopleGroupDialog, "this$0");
            peopleGroupDialog.dismiss();
            return;
        }
        PeopleGroupDialog peopleGroupDialog = this.dialog;
        int initialFilter = PeopleGroupDialog.INITIAL_FILTER;
        Intrinsics.checkNotNullParameter(peopleGroupDialog, "this$0");
        View focusRoot = peopleGroupDialog.getView();
        View searchView = null;
        ((AppCompatEditText) (focusRoot == null ? null : focusRoot.findViewById(R.id.searchEdt))).clearFocus();
        View lengthRoot = peopleGroupDialog.getView();
        // The text is replaced only when length() is above zero, so an empty field is not
        // rewritten.
        if (((AppCompatEditText) (lengthRoot == null ? null : lengthRoot.findViewById(R.id.searchEdt))).length() > 0) {
            View clearRoot = peopleGroupDialog.getView();
            ((AppCompatEditText) (clearRoot == null ? null : clearRoot.findViewById(R.id.searchEdt))).setText("");
        }
        Context requireContext = peopleGroupDialog.requireContext();
        View keyboardRoot = peopleGroupDialog.getView();
        // With no dialog view, null is passed to hideKeyboard.
        if (keyboardRoot != null) {
            searchView = keyboardRoot.findViewById(R.id.searchEdt);
        }
        KeyboardUtils.hideKeyboard(requireContext, searchView);
    }
}
