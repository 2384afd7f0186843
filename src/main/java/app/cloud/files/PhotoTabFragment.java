package app.cloud.files;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// The photos tab; the component injects its injector, view model factory and view model.
public class PhotoTabFragment extends androidx.fragment.app.Fragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
    public app.details.viewmodel.PhotoTabViewModel viewModel;
}
