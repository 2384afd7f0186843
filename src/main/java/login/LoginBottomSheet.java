package login;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Login sheet; its close button (ClickDispatcher) dismisses it. */
public class LoginBottomSheet extends BottomSheetDialogFragment {
}
