package app.dialogs;

// An image dialog fragment the component registers for injection (it injects nothing).
public class ImageDialogFragment extends androidx.fragment.app.DialogFragment {
}
