/*
 * Serves as the editor-action listener for seven target types, with one constructor overload per
 * type. Each constructor fixes the pair of kind and target, and onEditorAction switches on kind to
 * cast target back to that type. The casts therefore match as long as both fields are set only by
 * these constructors. Five kinds treat go, next, done, action id 1001 or the Enter key as a search
 * request and return false. Only kinds 0 and 2 return true, and only for the actions they handle.
 */
package app.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.rulevalueproviderview.TextRangeInputView;
import com.caltedor.android.view.marketplace.fragments.TemplateListFragment;
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;

import autosave.AutoSaveSearchDialog;
import app.dialog.EditTextDialog;
import app.workflow.AppUtils;
import app.filepicker.CloudFilePickerFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    // Tells which kind of target this listener was built for
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onEditorAction throws ClassCastException.
     */
    public final Object target;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Returning false lets the platform carry on with its default handling of the action;
        // returning true marks the action as consumed.
        switch (kind) {
            case 4: {
                CloudFilePickerFragment fragment = (CloudFilePickerFragment) target;
                // Search, go, next or done action, action id 1001, or the Enter key
                if (actionId == 2 || actionId == 6 || actionId == 5 || actionId == 1001 || keyEvent != null && keyEvent.getKeyCode() == 66) {
                    View root = fragment.getView();
                    // The query is read from edtSearch in the fragment's current view at the
                    // moment of the action.
                    String query = String.valueOf(((AppCompatEditText) (root != null
                            ? root.findViewById(R.id.edtSearch) : null)).getText());
                    // When AppUtils.isBlank accepts the query, a short toast (duration 0) is shown and no
                    // search runs.
                    if (AppUtils.isBlank(query)) {
                        Toast.makeText(fragment.getContext(), R.string.search_instruction, 0).show();
                    } else {
                        fragment.queueSearch(query);
                    }
                }
                return false;
            }
            case 5: {
                ScheduleListFragment fragment = (ScheduleListFragment) target;
                if (actionId == 2 || actionId == 6 || actionId == 5 || actionId == 1001 || keyEvent != null && keyEvent.getKeyCode() == 66) {
                    View root = fragment.getView();
                    // The field's text goes to searchSchedules. The view is then fetched again so
                    // the same searchEdt field loses focus after the search.
                    fragment.searchSchedules(String.valueOf(((AppCompatEditText) (root == null ? null
                            : root.findViewById(R.id.searchEdt))).getText()));
                    View rootAfterSearch = fragment.getView();
                    ((AppCompatEditText) (rootAfterSearch != null ? rootAfterSearch.findViewById(R.id.searchEdt) : null))
                            .clearFocus();
                }
                return false;
            }
            case 6: {
                EntitySearchFragment fragment = (EntitySearchFragment) target;
                if (actionId == 2 || actionId == 6 || actionId == 5 || actionId == 1001 || keyEvent != null && keyEvent.getKeyCode() == 66) {
                    // triggerSearch receives no text from here; this branch only clears the focus
                    // of edtSearch afterwards.
                    fragment.triggerSearch();
                    View root = fragment.getView();
                    ((AppCompatEditText) (root != null ? root.findViewById(R.id.edtSearch) : null))
                            .clearFocus();
                }
                return false;
            }
            case 3: {
                TemplateListFragment fragment = (TemplateListFragment) target;
                if (actionId == 2 || actionId == 6 || actionId == 5 || actionId == 1001 || keyEvent != null && keyEvent.getKeyCode() == 66) {
                    View root = fragment.getView();
                    // Same sequence as kind 5, except that the text goes to applySearchFilter.
                    fragment.applySearchFilter(String.valueOf(((AppCompatEditText) (root == null ? null
                            : root.findViewById(R.id.searchEdt))).getText()));
                    View rootAfterSearch = fragment.getView();
                    ((AppCompatEditText) (rootAfterSearch != null ? rootAfterSearch.findViewById(R.id.searchEdt) : null))
                            .clearFocus();
                }
                return false;
            }
            case 2: {
                EditTextDialog dialog = (EditTextDialog) target;
                boolean handled = false;
                // Only done (6) confirms, and then true is returned so the platform's default done
                // handling is skipped. Go, next and the Enter key are not handled here.
                if (actionId == 6) {
                    dialog.onConfirm();
                    handled = true;
                }
                return handled;
            }
            case 0: {
                TextRangeInputView inputView = (TextRangeInputView) target;
                // Next (5) and done (6) both move focus to edt2 and return true. Any other action
                // returns false without touching focus.
                if (actionId != 5) {
                    if (actionId != 6) {
                        return false;
                    }
                    ((AppCompatEditText) inputView.findViewById(R.id.edt2)).requestFocus();
                } else {
                    ((AppCompatEditText) inputView.findViewById(R.id.edt2)).requestFocus();
                }
                return true;
            }
            default: {
                // Kind 1 has no case label of its own and lands here, as would any unmatched kind.
                // The listed actions or the Enter key call submitSearch.
                AutoSaveSearchDialog dialog = (AutoSaveSearchDialog) target;
                if (actionId == 2 || actionId == 6 || actionId == 5 || actionId == 1001 || keyEvent != null && keyEvent.getKeyCode() == 66) {
                    dialog.submitSearch();
                }
                return false;
            }
        }
    }

    public SearchEditorActionListener(EditTextDialog inputDialog) {
        this.kind = 2;
        this.target = inputDialog;
    }

    public SearchEditorActionListener(TextRangeInputView textRangeInputView) {
        this.kind = 0;
        this.target = textRangeInputView;
    }

    public SearchEditorActionListener(TemplateListFragment templateListFragment) {
        this.kind = 3;
        this.target = templateListFragment;
    }

    public SearchEditorActionListener(ScheduleListFragment scheduleListFragment) {
        this.kind = 5;
        this.target = scheduleListFragment;
    }

    public SearchEditorActionListener(EntitySearchFragment entitySearchFragment) {
        this.kind = 6;
        this.target = entitySearchFragment;
    }

    public SearchEditorActionListener(CloudFilePickerFragment cloudFilePickerFragment) {
        this.kind = 4;
        this.target = cloudFilePickerFragment;
    }

    public SearchEditorActionListener(AutoSaveSearchDialog autoSaveSearchDialog) {
        this.kind = 1;
        this.target = autoSaveSearchDialog;
    }

}
