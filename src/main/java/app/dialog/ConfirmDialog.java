package app.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// A confirmation dialog; the component injects its injector and view model factory.
public class ConfirmDialog extends androidx.fragment.app.DialogFragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
}
