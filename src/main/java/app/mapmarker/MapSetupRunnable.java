/*
 * Initializes the view's MapView and then requests the map asynchronously, passing the location,
 * title and toolbar flag on to a MapReadyCallback.
 */
package app.mapmarker;

import com.caltedor.android.custom.customviews.searchlistviews.CustomMapViewSearchList;
import com.caltedor.android.model.Location;

public final class MapSetupRunnable implements java.lang.Runnable {

    public final CustomMapViewSearchList view;
    public final Location location;
    public final String title;
    public final boolean toolbarEnabled;

    public MapSetupRunnable(CustomMapViewSearchList view, Location location, String title, boolean toolbarEnabled) {
        this.view = view;
        this.location = location;
        this.title = title;
        this.toolbarEnabled = toolbarEnabled;
    }

    @Override
    public final void run() {
        // The MapView's onCreate has to run before getMapAsync; null means no saved state is
        // restored.
        view.mapView.onCreate(null);
        view.mapView.getMapAsync(new MapReadyCallback(view, location, title, toolbarEnabled));
    }
}
