package app.dialog;

// A choice dialog the component registers for injection (it injects nothing).
public class ChoiceDialog extends androidx.fragment.app.DialogFragment {
}
