package dialog;

import app.base.BaseDialogFragment;

/** Selection dialog; the component sets only its injector. */
public class SelectionDialog extends BaseDialogFragment {
}
