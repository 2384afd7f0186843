/*
 * Handles the save form view dialog's buttons, with kind choosing the action. Kind 0 dismisses the
 * dialog. Kind 1 checks that a name was entered, then passes a SaveFormViewCoroutine with the view
 * model's scope to a call and dismisses. Any other kind passes a
 * SpecificPeopleSelectedContinuation to the same call and leaves the dialog open.
 */
package app.formview;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.caltedor.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import android.text.TextUtils;

/**
 * Click handling for the save form view dialog.
 */
public final class NameDialogClickListener implements View.OnClickListener {
    public final SaveFormViewDialogFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SaveFormViewDialogFragment this$0 = fragment;
                int i = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;

            case 1: {
                SaveFormViewDialogFragment this$02 = fragment;
                int i2 = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                View view2 = this$02.getView();
                View view3 = null;
                Editable text = ((EditText) (view2 == null ? null : view2.findViewById(R.id.nameEditText))).getText();
                boolean z = true;
                // Null or empty text counts as missing. Whitespace-only text passes, because
                // TextUtils.isEmpty checks only the length.
                if (text != null && !TextUtils.isEmpty(text)) {
                    z = false;
                }
                if (z) {
                    // With no name the error is set on the field and the dialog stays open.
                    View view4 = this$02.getView();
                    if (view4 != null) {
                        view3 = view4.findViewById(R.id.nameEditText);
                    }
                    ((EditText) view3).setError(this$02.getString(R.string.provide_name));
                } else {
                    FormViewModifierViewModel viewModel = this$02.getViewModel();
                    // The view model and its scope go to the call inside a SaveFormViewCoroutine,
                    // and then the dialog is dismissed.
                    kotlinx.coroutines.a_2.i(viewModel.getScope(), null, 0, new SaveFormViewCoroutine(viewModel, null), 3, null);
                    this$02.dismiss();
                }
                return;
            }
            default:
                SaveFormViewDialogFragment this$03 = fragment;
                int i3 = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FormViewModifierViewModel viewModel2 = this$03.getViewModel();
                // This branch does not dismiss, so the dialog stays open.
                kotlinx.coroutines.a_2.i(viewModel2.getScope(), null, 0, new SpecificPeopleSelectedContinuation(viewModel2, null), 3, null);
        }
    }

    public NameDialogClickListener(SaveFormViewDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
