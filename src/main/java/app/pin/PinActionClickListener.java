/*
 * Handles clicks on a PIN screen for its owning fragment, either triggering the activity's back
 * handling or passing a non-empty PIN to the fragment's callback. The fragment's inputType decides
 * where the PIN comes from: the alphabetic path uses the PIN already held in the fragment, while
 * the numeric path first copies the text field into it.
 */
package app.pin;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.andrognito.pinlockview.PinLockView;
import com.chaos.view.PinView;
import com.caltedor.android.R;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 navigates back; any other kind submits the entered PIN.
public final class PinActionClickListener implements View.OnClickListener {
  public final int kind;

  public PinActionClickListener(PinFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override public final void onClick(View view) {
    switch (kind) {
      case 0: {
        Fragment owner = this.owner;
        PinFragment.Factory factory = PinFragment.Factory;
        // Throws if the owner is null, before the activity is looked up.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.requireActivity().onBackPressed();
        return;
      }
      default: {
        PinFragment owner = this.owner;
        PinFragment.Factory factory = PinFragment.Factory;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        PinInputType inputType = owner.inputType;
        View none = null;
        // An unset inputType is treated as an uninitialized property access and throws, so nothing
        // is submitted.
        if (inputType == null) {
          Intrinsics.throwUninitializedPropertyAccessException("inputType");
          throw null;
        }
        boolean isAlpha = Intrinsics.areEqual(inputType, PinInputType.AlphaPinInputType.INSTANCE);
        int one = 1;
        if (isAlpha) {
          // An empty stored PIN does nothing; with one or more characters, n1 is called on the
          // lock view and the callback, if set, receives the PIN.
          if ((owner.pin.length() <= 0 ? 0 : one) != 0) {
            View rootView = owner.getView();
            ((PinLockView) (rootView != null ? rootView.findViewById(R.id.pin_lock_view) : none)).n1();
            PinCallback callback = owner.callback;
            if (callback != null) {
              callback.onPinEntered(owner.pin);
            }
          }
        } else if (Intrinsics.areEqual(inputType, PinInputType.NumericPinInputType.INSTANCE)) {
          View rootView = owner.getView();
          // The field's text is copied into owner.pin before the length test, so even an empty
          // entry replaces the stored PIN; both input views are cleared before the callback runs.
          if (((owner.pin = String.valueOf(((AppCompatEditText) (rootView == null ? null : rootView.findViewById(R.id.editTextText))).getText())).length() <= 0 ? 0 : one) != 0) {
            View pinRoot = owner.getView();
            ((PinView) (pinRoot == null ? null : pinRoot.findViewById(R.id.editTextTextPassword2))).setText("");
            View editRoot = owner.getView();
            ((AppCompatEditText) (editRoot != null ? editRoot.findViewById(R.id.editTextText) : none)).setText("");
            PinCallback callback = owner.callback;
            if (callback != null) {
              callback.onPinEntered(owner.pin);
            }
          }
        }
        // Input types other than the two known ones fall through with no effect.
        return;
      }
    }
  }

  public final PinFragment owner;
}
