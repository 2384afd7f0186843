package app.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// The PIN dialog; the component injects only its dispatching injector.
public class PinDialog extends androidx.fragment.app.DialogFragment {
    public DispatchingAndroidInjector<Object> androidInjector;
}
