/*
 * Click listener for AddUserFragment whose action is fixed by the kind given at construction. Kind
 * 0 opens a role chooser dialog that reports back to the fragment, and any other kind starts the
 * detach-user coroutine on the fragment's view model.
 */
package app.addedit;

import android.view.View;

import telsania.TelsaNiaViewModel;
import telsania.DetachUserCoroutineKt;
import app.dialog.RoleChooserDialog;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final AddUserFragment owner;

    public ClickHandler(AddUserFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddUserFragment owner = this.owner;
                RoleChooserDialog dialog = new RoleChooserDialog();
                // The fragment itself receives the chosen role, so it must implement the dialog's
                // listener type.
                dialog.roleChooserListener = owner;
                dialog.setCancelable(true);
                // The child fragment manager ties the dialog to this fragment rather than its
                // activity, and the fixed tag names the transaction.
                dialog.show(owner.getChildFragmentManager(), "RoleChooserDialog");
                return;
            }
            default: {
                AddUserFragment owner = this.owner;
                TelsaNiaViewModel viewModel = owner.viewModel;
                // The returned Job is discarded, so only cancelling the view model's scope stops
                // the work. The empty context and default start inherit the scope's dispatcher and
                // schedule the block at once.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> DetachUserCoroutineKt.runDetachUser(viewModel, continuation));
                return;
            }
        }
    }
}
