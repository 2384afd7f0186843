/*
 * Handles clicks for a PlacePickerActivity, with action choosing one of three behaviours: 0
 * restarts location fetching, 1 opens search, and any other value confirms the picked place. Every
 * branch first checks the view model's permission flag and, without it, asks the activity's
 * permissionManager for permissions. It works with PlacePickerObserver through shared state: the
 * view model's locationFetched and resolutionRequested, and the activity's address and
 * locationModel.
 */
package app.placepicker;

import android.location.Address;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.caltedor.android.R;
import com.alderen.placepicker.models.LocationModel;
import com.alderen.placepicker.ui.picker.PlacePickerActivity;

import java.util.Objects;

// Click listener for the place picker buttons; action selects the button
public final class PlacePickerClickListener implements View.OnClickListener {
    public final PlacePickerActivity activity;
    public final int action;

    public PlacePickerClickListener(PlacePickerActivity placePickerActivity, int action) {
        this.activity = placePickerActivity;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    if (activity.getViewModel().getHasPermission()) {
                        // Clearing resolutionRequested lets PlacePickerObserver start the
                        // location-settings resolution again if the next fetch fails the same way;
                        // the flag is only cleared while no location has been fetched.
                        if (!activity.getViewModel().locationFetched) {
                            activity.getViewModel().resolutionRequested = false;
                        }
                        ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).show();
                        activity.locationLiveData.startListening();
                    } else {
                        activity.permissionManager.requestPermissions();
                    }
                    return;
                }
            case 1:
                {
                    if (activity.getViewModel().getHasPermission()) {
                        activity.openSearch(activity);
                    } else {
                        activity.permissionManager.requestPermissions();
                    }
                    return;
                }
            default:
                {
                    if (activity.getViewModel().getHasPermission()) {
                        // Until a location has been fetched there is nothing to confirm, so
                        // confirming restarts listening, as action 0 does, but without showing the
                        // loader.
                        if (!activity.getViewModel().locationFetched) {
                            activity.getViewModel().resolutionRequested = false;
                            activity.locationLiveData.startListening();
                        } else {
                            Address address = activity.address;
                            // Only an address with both latitude and longitude can be returned; in
                            // every other case the user gets the no-address toast.
                            if (address != null && address.hasLatitude()) {
                                Address currentAddress = activity.address;
                                Objects.requireNonNull(currentAddress);
                                if (currentAddress.hasLongitude()) {
                                    LocationModel model = activity.locationModel;
                                    // PlacePickerObserver clears locationModel when geocoding
                                    // succeeds and sets it to the camera target when geocoding
                                    // fails, so a null model means a geocode LocationModel is
                                    // built from the address itself.
                                    if (model == null) {
                                        Address selectedAddress = activity.address;
                                        Objects.requireNonNull(selectedAddress);
                                        activity.returnResult(new LocationModel(selectedAddress, "geocode"));
                                        return;
                                    }
                                    activity.returnResult(model);
                                    return;
                                }
                            }
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, activity.getString(R.string.no_address_found), 0).show();
                        }
                    } else {
                        activity.permissionManager.requestPermissions();
                    }
                    return;
                }
        }
    }
}
