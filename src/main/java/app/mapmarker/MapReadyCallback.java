/*
 * When the map is ready, resets it to show a single titled marker at the given location, zoomed to
 * the view's zoom level. The map is cleared first so earlier markers do not remain. The marker's
 * info window opens immediately, and the map toolbar follows the flag given at construction.
 * MapSetupRunnable creates this callback after initializing the MapView.
 */
package app.mapmarker;

import com.caltedor.android.custom.customviews.searchlistviews.CustomMapViewSearchList;
import com.caltedor.android.model.Location;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapReadyCallback implements OnMapReadyCallback {

    public final CustomMapViewSearchList view;
    public final Location location;
    public final String title;
    public final boolean toolbarEnabled;

    public MapReadyCallback(CustomMapViewSearchList view, Location location, String title, boolean toolbarEnabled) {
        this.view = view;
        this.location = location;
        this.title = title;
        this.toolbarEnabled = toolbarEnabled;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // A missing location is shown at 0,0.
        LatLng position = new LatLng(location == null ? 0.0 : location.getLatitude(), location != null ? location.getLongitude() : 0.0);
        map.clear();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, view.zoomLevel));
        // A null title becomes an empty string, so the marker still gets a title and its info
        // window is shown.
        map.addMarker(new MarkerOptions().position(position).title(title == null ? "" : title)).showInfoWindow();
        map.getUiSettings().setMapToolbarEnabled(toolbarEnabled);
    }
}
