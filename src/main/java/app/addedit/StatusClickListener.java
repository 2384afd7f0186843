/*
 * Click listener for two controls on TelsaNiaFragment. Kind 0 asks the fragment to navigate back.
 * Any other kind validates the current page: on success it shows a loading state, hides the
 * keyboard and asks the view model to save; otherwise it passes the nonzero result to the
 * fragment's error display.
 */
package app.addedit;

import android.view.View;

import app.workflow.KeyboardUtils;

import com.caltedor.android.R;
import com.caltedor.android.custom.CompositeAnimationView;

public final class StatusClickListener implements View.OnClickListener {
    public final int kind;
    public final TelsaNiaFragment owner;

    public StatusClickListener(TelsaNiaFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TelsaNiaFragment owner = this.owner;
                owner.navigateBack();
                return;
            }
            default: {
                TelsaNiaFragment owner = this.owner;
                // true is passed through to the fragment's validation. The result is either zero
                // or a code that showValidationError understands.
                int validationResult = owner.validateCurrentPage(true);
                // 0 means every field passed validation
                if (validationResult == 0) {
                    View rootView = owner.getView();
                    View statusView;
                    if (rootView == null) {
                        statusView = null;
                    } else {
                        statusView = rootView.findViewById(R.id.statusView);
                    }
                    // The root view must exist here, because showState dereferences statusView
                    // without a null check.
                    CompositeAnimationView animationView = (CompositeAnimationView) statusView;
                    String message = owner.getString(R.string.str_loading_please_wait);
                    animationView.showState(0, message, null, null);
                    // The loading message and the keyboard hiding both happen before the save is
                    // requested.
                    KeyboardUtils.hideKeyboard(owner.requireActivity());
                    owner.getViewModel().saveRecord();
                } else {
                    owner.showValidationError(validationResult);
                }
                return;
            }
        }
    }
}
