package app.placemarker;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// The place marker list dialog; the component injects its injector and view model factory.
public class PlaceMarkerListDialog extends androidx.fragment.app.DialogFragment {
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
}
