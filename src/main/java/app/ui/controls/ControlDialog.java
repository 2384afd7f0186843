package app.ui.controls;

// A control dialog the component registers for injection (it injects nothing).
public class ControlDialog extends androidx.fragment.app.DialogFragment {
}
