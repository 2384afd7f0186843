package app.ui.controls;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// The control list fragment; the component injects its injector and view model factory.
public class ControlListFragment extends androidx.fragment.app.Fragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
}
