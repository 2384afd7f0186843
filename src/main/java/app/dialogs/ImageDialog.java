package app.dialogs;

// An image dialog the component registers for injection (it injects nothing).
public class ImageDialog extends androidx.fragment.app.DialogFragment {
}
