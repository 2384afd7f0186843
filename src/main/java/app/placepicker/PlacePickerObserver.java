/*
 * Reacts to three LiveData streams of a PlacePickerActivity, with action choosing which: 0 for the
 * device location, 1 for the geocoded address, any other value for nearby venues. Each Resource's
 * status is reduced by c_2.g to a number. In each branch, 0 shows progress text, 1 consumes
 * resource.data and 2 handles resource.error, while any other number does nothing. Results are
 * written back into the activity and its view model, where PlacePickerClickListener reads them on
 * confirm. The venues branch also rebuilds the list adapter and redraws one animated, custom-drawn
 * marker per venue.
 */
package app.placepicker;

import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.caltedor.android.model.FoursquareVenue;
import com.caltedor.android.model.FoursquareVenues;
import com.alderen.placepicker.models.LocationModel;
import com.alderen.placepicker.ui.picker.PlacePickerActivity;

import android.view.animation.BounceInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.resource.Resource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import place.PlaceListAdapter;

import placeutil.MarkerDropAnimation;
import placeutil.MarkerIconListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// LiveData observer for the place picker; action selects the observed stream
public final class PlacePickerObserver implements Observer {
    public final PlacePickerActivity activity;
    public final int action;

    public PlacePickerObserver(PlacePickerActivity placePickerActivity, int action) {
        this.activity = placePickerActivity;
        this.action = action;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                {
                    Resource resource = (Resource) obj;
                    int state = androidx.compose.runtime.c_2.g(resource.status);
                    if (state != 0) {
                        if (state != 1) {
                            // On failure the loader is hidden and the label asks the user to fix
                            // location settings, and then the error's type picks the recovery.
                            if (state == 2) {
                                ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).hide();
                                ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                        .setText(activity.getString(R.string.fix_location_setting));
                                Throwable error = resource.error;
                                if (error instanceof IllegalAccessException) {
                                    // An IllegalAccessException leads to a new permission request
                                    // after 700 ms, posted through a Handler on the current
                                    // thread's looper.
                                    new Handler().postDelayed(() -> activity.permissionManager.requestPermissions(), 700L);
                                } else if (error instanceof ResolvableApiException) {
                                    Log.e(PlacePickerActivity.TAG, error.toString());
                                    // resolutionRequested lets the settings resolution start once.
                                    // Later failures only log until PlacePickerClickListener
                                    // clears the flag on a retry made before any location is
                                    // fetched.
                                    if (!activity.getViewModel().resolutionRequested) {
                                        activity.getViewModel().resolutionRequested = true;
                                        // 1010 is the request code passed with the resolution; any
                                        // exception while starting it is logged, not rethrown.
                                        try {
                                            ((ResolvableApiException) resource.error)
                                                    .startResolutionForResult(activity, 1010);
                                        } catch (IntentSender.SendIntentException e) {
                                            Log.e(PlacePickerActivity.TAG,
                                                    "PendingIntent unable to execute request. " + e);
                                        } catch (Exception e) {
                                            Log.e(PlacePickerActivity.TAG, e.toString());
                                        }
                                    }
                                } else {
                                    Log.e(PlacePickerActivity.TAG, String.valueOf(error));
                                }
                            }
                        } else {
                            // Setting locationFetched switches the click listener's confirm action
                            // from restarting the fetch to returning an address.
                            activity.getViewModel().locationFetched = true;
                            Location location = (Location) resource.data;
                            Double latitude = location == null ? null : location.getLatitude();
                            // requireNonNull stops here on a null location, so the longitude read
                            // below always has a location.
                            Objects.requireNonNull(latitude);
                            double longitude = location.getLongitude();
                            activity.lastLocation = new LatLng(latitude, longitude);
                            // isFirstCameraMove is passed through as it stands; nothing in this
                            // method changes it.
                            activity.moveCameraToLocation(activity.isFirstCameraMove);
                        }
                    } else {
                        ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).show();
                        ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                .setText(activity.getString(R.string.getting_current_location));
                    }
                    return;
                }
            case 1:
                {
                    Resource resource = (Resource) obj;
                    int state = androidx.compose.runtime.c_2.g(resource.status);
                    if (state != 0) {
                        if (state != 1) {
                            // On geocoding failure the map's current camera target becomes the
                            // fallback place; requireNonNull fails if there is no map or camera
                            // position.
                            if (state == 2) {
                                ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).hide();
                                GoogleMap map = activity.googleMap;
                                CameraPosition position = map == null ? null : map.getCameraPosition();
                                Objects.requireNonNull(position);
                                LatLng target = position.target;
                                double latitude = target.latitude;
                                double longitude = target.longitude;
                                // This geocode LocationModel has empty text fields and the camera
                                // target's coordinates. On confirm, the click listener returns it
                                // instead of building one from activity.address, provided that
                                // address has coordinates.
                                activity.locationModel = new LocationModel("", "geocode", latitude, longitude, "");
                                ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                        .setText(activity.getString(R.string.address_not_available));
                                Log.e(PlacePickerActivity.TAG, String.valueOf(resource.error));
                            }
                        } else {
                            // The new address is stored and locationModel is cleared, so a later
                            // confirm builds its model from this address; the label shows the
                            // first address line.
                            activity.address = (Address) resource.data;
                            activity.locationModel = null;
                            ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                    .setText(((Address) resource.data).getAddressLine(0));
                        }
                    } else {
                        ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                .setText(activity.getString(R.string.getting_location_address));
                    }
                    return;
                }
            default:
                {
                    Resource resource = (Resource) obj;
                    int state = androidx.compose.runtime.c_2.g(resource.status);
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).hide();
                                ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                        .setText(activity.getString(R.string.couldnt_load_places));
                                Log.e(PlacePickerActivity.TAG, String.valueOf(resource.error));
                            }
                        } else {
                            ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).hide();
                            FoursquareVenues result = (FoursquareVenues) resource.data;
                            FoursquareVenues.FSResponse response;
                            List venues;
                            // A missing result, response or venue list becomes an empty list, so
                            // the adapter and the marker loop below run with zero items instead of
                            // failing.
                            if (result != null && (response = result.getResponse()) != null) {
                                venues = response.getVenues();
                            } else {
                                venues = null;
                            }
                            if (venues == null) {
                                venues = new ArrayList<>();
                            }
                            PlaceListAdapter adapter = activity.placesAdapter;
                            // The adapter is built once, with a callback that forwards a tapped
                            // venue to onPlaceSelected. Later results replace its venues and call
                            // notifyDataSetChanged, and the adapter is set on the list each time.
                            if (adapter == null) {
                                kotlin.jvm.functions.Function1<FoursquareVenue, Unit> listener = venue -> { activity.onPlaceSelected(venue); return Unit.INSTANCE; };
                                activity.placesAdapter = new PlaceListAdapter(venues, listener);
                            } else {
                                adapter.venues = venues;
                                adapter.notifyDataSetChanged();
                            }
                            ((RecyclerView) activity.findViewById(R.id.rvNearbyPlaces)).setAdapter(activity.placesAdapter);
                            GoogleMap map = activity.googleMap;
                            if (map != null) {
                                // Clearing first removes the previous result's markers, so the map
                                // shows only the current venues.
                                map.clear();
                                for (FoursquareVenue venue : (List<FoursquareVenue>) venues) {
                                    MarkerOptions options = new MarkerOptions();
                                    FoursquareVenue.Location location = venue.getLocation();
                                    // Each venue needs a location with both lat and lng; a missing
                                    // one throws and no further markers are added.
                                    Objects.requireNonNull(location);
                                    Double lat = location.getLat();
                                    Objects.requireNonNull(lat);
                                    double latitude = lat;
                                    FoursquareVenue.Location location1 = venue.getLocation();
                                    Objects.requireNonNull(location1);
                                    Double lng = location1.getLng();
                                    Objects.requireNonNull(lng);
                                    double longitude = lng;
                                    MarkerOptions markerOptions = options.position(new LatLng(latitude, longitude));
                                    // iconSize is the inner icon's edge length in pixels, read
                                    // from a dimension resource.
                                    int iconSize = activity.getResources()
                                            .getDimensionPixelSize(R.dimen.marker_inner_icon_size);
                                    Drawable markerDrawable = ContextCompat.getDrawable(
                                            activity, R.drawable.ic_map_marker_solid_red_32dp);
                                    // The Ref holder gives MarkerIconListener and this loop one
                                    // shared slot for the inner icon, which starts as the default
                                    // marker icon.
                                    Ref.ObjectRef<Drawable> innerIcon = new Ref.ObjectRef<>();
                                    innerIcon.element = ContextCompat.getDrawable(
                                            activity, R.drawable.ic_map_marker_default);
                                    String iconUrl;
                                    // With categories, the URL is the first category's icon
                                    // prefix, then 64, then its suffix; for example, prefix p/ and
                                    // suffix .png give p/64.png. Without categories the URL is
                                    // empty.
                                    if (!venue.getCategories().isEmpty()) {
                                        StringBuilder builder = new StringBuilder();
                                        FoursquareVenue.Icon categoryIcon = ((FoursquareVenue.Category) venue
                                                .getCategories().get(0)).getIcon();
                                        StringBuilder prefixed = builder.append(
                                                categoryIcon == null ? null : categoryIcon.getPrefix()).append("64");
                                        FoursquareVenue.Icon categoryIcon1 = ((FoursquareVenue.Category) venue
                                                .getCategories().get(0)).getIcon();
                                        iconUrl = prefixed.append(
                                                categoryIcon1 == null ? null : categoryIcon1.getSuffix()).toString();
                                    } else {
                                        iconUrl = "";
                                    }
                                    // Glide loads the URL center-cropped, with the red marker as
                                    // placeholder and error image; submit starts the load without
                                    // a target view.
                                    RequestBuilder<Drawable> request = Glide.with(activity).load(iconUrl).centerCrop()
                                            .placeholder(R.drawable.ic_map_marker_solid_red_32dp)
                                            .error(R.drawable.ic_map_marker_solid_red_32dp);
                                    MarkerIconListener iconListener = new MarkerIconListener(innerIcon);
                                    request.listener(iconListener).submit();
                                    // innerIcon still holds the default icon unless iconListener
                                    // replaced it before submit returned.
                                    Drawable tintedIcon = innerIcon.element;
                                    // The colorMarkerInnerIcon tint applies to whichever drawable
                                    // the holder has at this point.
                                    if (tintedIcon != null) {
                                        tintedIcon.setTint(ResourcesCompat.getColor(activity.getResources(),
                                                R.color.colorMarkerInnerIcon, null));
                                    }
                                    // The bitmap takes the marker drawable's intrinsic size in
                                    // ARGB_8888; requireNonNull fails if that drawable could not
                                    // be loaded.
                                    Integer width = markerDrawable == null ? null : markerDrawable.getIntrinsicWidth();
                                    Objects.requireNonNull(width);
                                    Bitmap bitmap = Bitmap.createBitmap(width.intValue(),
                                            markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    markerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                    // The inner icon is centered horizontally and placed in the upper part.
                                    int left = (canvas.getWidth() - iconSize) / 2;
                                    // Example: a 96 by 96 canvas with iconSize 48 gives left 24,
                                    // top 16, right 72 and bottom 64.
                                    int top = (canvas.getHeight() - iconSize) / 3;
                                    int right = left + iconSize;
                                    int bottom = iconSize + top;
                                    Drawable boundedIcon = innerIcon.element;
                                    if (boundedIcon != null) {
                                        boundedIcon.setBounds(left, top, right, bottom);
                                    }
                                    // The marker is drawn before the inner icon, so the icon ends
                                    // up on top.
                                    markerDrawable.draw(canvas);
                                    Drawable drawnIcon = innerIcon.element;
                                    if (drawnIcon != null) {
                                        drawnIcon.draw(canvas);
                                    }
                                    // The composed bitmap becomes the marker icon; when addMarker
                                    // returns null, no animation or tag is set for that venue.
                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    Marker marker = map.addMarker(markerOptions.icon(descriptor));
                                    if (marker != null) {
                                        LatLng position = marker.getPosition();
                                        Handler handler = new Handler();
                                        long start = SystemClock.uptimeMillis();
                                        Projection projection = map.getProjection();
                                        // The duration grows with the marker's screen height: y =
                                        // 500 px gives 500 * 0.6 + 200 = 500, counted like start
                                        // in SystemClock.uptimeMillis milliseconds.
                                        long duration = (long) (projection.toScreenLocation(position).y * 0.6 + 200);
                                        Point point = projection.toScreenLocation(marker.getPosition());
                                        // The start point is the marker's screen x at the top
                                        // edge, converted back to a LatLng, so the drop begins at
                                        // the top of the map above the final position.
                                        point.y = 0;
                                        LatLng startPosition = projection.fromScreenLocation(point);
                                        BounceInterpolator interpolator = new BounceInterpolator();
                                        // MarkerDropAnimation is posted with the start time,
                                        // bounce interpolator, duration, both positions, the
                                        // marker and the handler itself.
                                        handler.post(new MarkerDropAnimation(start, interpolator, duration, position,
                                                startPosition, marker, handler));
                                        // The venue is stored as the marker's tag and can be read
                                        // back with getTag.
                                        marker.setTag(venue);
                                    }
                                }
                            }
                        }
                    } else {
                        ((ContentLoadingProgressBar) activity.findViewById(R.id.pbLoading)).show();
                        ((AppCompatTextView) activity.findViewById(R.id.tvLocationAddress))
                                .setText(activity.getString(R.string.getting_nearby_places));
                    }
                    return;
                }
        }
    }
}
