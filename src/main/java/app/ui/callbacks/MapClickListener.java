/*
 * Turns each click into a notifyMapState call on the map view held at construction. The clicked
 * view passed in is not used, so one instance can sit on any child that should trigger it.
 */
package app.ui.callbacks;

import android.view.View;

import com.caltedor.android.custom.fielddescriptionview.DescriptionMapView;

/* Every variant opens the map of the view. */
public final class MapClickListener implements View.OnClickListener {
    public final int variant;
    public final DescriptionMapView mapView;

    @Override
    public final void onClick(View view) {
        // Values outside 0 to 2 fall to the default branch, which makes the same call, so no
        // variant is rejected.
        switch (variant) {
            case 0:
                {
                    this.mapView.notifyMapState();
                    return;
                }
            case 1:
                {
                    this.mapView.notifyMapState();
                    return;
                }
            case 2:
                {
                    this.mapView.notifyMapState();
                    return;
                }
            default:
                {
                    this.mapView.notifyMapState();
                    return;
                }
        }
    }

    public MapClickListener(DescriptionMapView mapView, int variant) {
        this.variant = variant;
        this.mapView = mapView;
    }
}
