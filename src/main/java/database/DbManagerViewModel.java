package database;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel key of the component's ViewModelFactory map; only its class literal and provider type
 * are used.
 */
public class DbManagerViewModel extends ViewModel {
}
