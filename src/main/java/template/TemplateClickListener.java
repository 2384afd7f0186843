/*
 * Handles three click actions on a template list screen, selected by kind. Kinds 0 and 1 both
 * reset the search: they take focus from the search field, empty its text and call
 * applySearchFilter with null. Kind 0 empties the text only when it is not already empty. Any
 * other kind opens a cancelable category chooser dialog as a child of the fragment.
 */
package template;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.caltedor.android.R;
import com.caltedor.android.view.marketplace.fragments.TemplateListFragment;

import app.marketplace2.CategoryChooserDialog;

import t1.e_2;

public final class TemplateClickListener implements View.OnClickListener {
    /**
     * 0 and 1 are search resets; every other value, not only 2, opens the category dialog.
     */
    public final int kind;
    public final TemplateListFragment fragment;

    public TemplateClickListener(TemplateListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }



    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TemplateListFragment this$0 = this.fragment;
                int i = TemplateListFragment.INITIAL_OFFSET;
                e_2.j(this$0, "this$0");
                // Each view lookup goes through getView; with no view the cast gives null and the
                // call on it throws, so clicks must arrive while the fragment's view exists.
                View view2 = this$0.getView();
                ((AppCompatEditText) (view2 == null ? null : view2.findViewById(R.id.searchEdt))).clearFocus();
                View view3 = this$0.getView();
                // Only a field holding at least one character is emptied; the filter is reset
                // either way.
                if (((AppCompatEditText) (view3 == null ? null : view3.findViewById(R.id.searchEdt))).length() > 0) {
                    View view4 = this$0.getView();
                    ((AppCompatEditText) (view4 == null ? null : view4.findViewById(R.id.searchEdt))).setText("");
                }
                this$0.applySearchFilter(null);
                return;
            }
            case 1: {
                TemplateListFragment this$0 = this.fragment;
                int i = TemplateListFragment.INITIAL_OFFSET;
                e_2.j(this$0, "this$0");
                View view2 = this$0.getView();
                ((AppCompatEditText) (view2 == null ? null : view2.findViewById(R.id.searchEdt))).clearFocus();
                View view3 = this$0.getView();
                ((AppCompatEditText) (view3 == null ? null : view3.findViewById(R.id.searchEdt))).setText("");
                this$0.applySearchFilter(null);
                return;
            }
            default: {
                TemplateListFragment this$0 = this.fragment;
                int i = TemplateListFragment.INITIAL_OFFSET;
                e_2.j(this$0, "this$0");
                DialogFragment dialog = new CategoryChooserDialog();
                dialog.setCancelable(true);
                // The tag names this dialog in the child fragment manager, so it can be looked up
                // by that tag later.
                dialog.show(this$0.getChildFragmentManager(), "TemplateCategoryChooserDialog");
                return;
            }
        }
    }

}
