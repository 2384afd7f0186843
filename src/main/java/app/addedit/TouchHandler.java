/*
 * Touch listener shared by AddUserFragment and GroupFragment that hides the soft keyboard during
 * touches. The chosen constructor sets kind and stores the fragment in one Object field, which
 * onTouch casts back. Both branches run the same logic against their own fragment type.
 */
package app.addedit;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.workflow.KeyboardUtils;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    /**
     * Holds either fragment type. The kind set by the same constructor keeps the cast in onTouch
     * matching the stored object.
     */
    public final Object target;

    public TouchHandler(GroupFragment owner) {
        kind = 1;
        target = owner;
    }

    public TouchHandler(AddUserFragment owner) {
        kind = 0;
        target = owner;
    }

    // Consumes only ACTION_DOWN; up, cancel and move hide the keyboard.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Starts true, so an ACTION_DOWN returns true and the view keeps getting the rest of the
        // gesture. Every other event, and a null event, resets it to false.
        boolean consumed = true;
        switch (kind) {
            case 0: {
                Fragment owner = (AddUserFragment) target;
                // A null event fails every action test, so nothing is hidden and false is
                // returned.
                if (event == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    // Trace: ACTION_UP or ACTION_CANCEL fails this test and hides the keyboard in
                    // the else branch. ACTION_MOVE passes and hides it through the inner check.
                    // Other actions, such as pointer up, do nothing.
                    if ((event == null || event.getActionMasked() != MotionEvent.ACTION_UP)
                            && (event == null || event.getActionMasked() != MotionEvent.ACTION_CANCEL)) {
                        if (event != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                            // requireActivity throws if the fragment is detached when the event
                            // arrives.
                            KeyboardUtils.hideKeyboard(owner.requireActivity());
                        }
                    } else {
                        KeyboardUtils.hideKeyboard(owner.requireActivity());
                    }
                    consumed = false;
                }
                return consumed;
            }
            default: {
                // Same flow as kind 0, against the group fragment.
                Fragment owner = (GroupFragment) target;
                if (event == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    if ((event == null || event.getActionMasked() != MotionEvent.ACTION_UP)
                            && (event == null || event.getActionMasked() != MotionEvent.ACTION_CANCEL)) {
                        if (event != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                            KeyboardUtils.hideKeyboard(owner.requireActivity());
                        }
                    } else {
                        KeyboardUtils.hideKeyboard(owner.requireActivity());
                    }
                    consumed = false;
                }
                return consumed;
            }
        }
    }
}
