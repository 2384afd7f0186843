package dialog;

import androidx.lifecycle.ViewModelProvider;
import app.base.BaseDialogFragment;

/** Item picker dialog; the component sets its injector and its view model factory. */
public class ItemPickerDialog extends BaseDialogFragment {
    public ViewModelProvider.Factory viewModelFactory;
}
