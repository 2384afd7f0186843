package autosave;

import app.base.BaseDialogFragment;

// Auto-saving input dialog; the component sets its androidInjector, which BaseDialogFragment holds.
public class AutoSaveInputDialog extends BaseDialogFragment {
    public static final int defaultFlag = 0;
}
