package app.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// The login screen fragment; the component injects its injector and view model factory.
public class LoginFragment extends androidx.fragment.app.Fragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
}
