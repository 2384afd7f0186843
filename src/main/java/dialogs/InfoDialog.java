package dialogs;

import app.base.BaseDialogFragment;

/** Information dialog; the component sets only its injector. */
public class InfoDialog extends BaseDialogFragment {
}
