package base;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// A fragment the component injects with the dispatching injector and the view model factory.
public class BaseInjectedFragment extends androidx.fragment.app.Fragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
}
