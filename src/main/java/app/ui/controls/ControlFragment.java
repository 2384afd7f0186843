package app.ui.controls;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// A control fragment; the component injects its injector and view model factory.
public class ControlFragment extends androidx.fragment.app.Fragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
}
