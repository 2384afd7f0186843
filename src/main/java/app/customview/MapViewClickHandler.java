/*
 * Forwards a click on any attached view to notifyConstraintState on the stored CustomMapView.
 * Every branch of the switch makes that same call, so neither the kind nor the clicked view
 * changes the outcome.
 */
package app.customview;

import android.view.View;

import com.caltedor.android.custom.customviews.CustomMapView;

/** Shared View.OnClickListener for the clickable parts of a
 * CustomMapView; every kind does the same thing. */
public final class MapViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final CustomMapView mapView;

    /**
     * The kind may be any int. Values outside 0 to 2 reach the default branch, which does the same
     * thing.
     */
    public MapViewClickHandler(CustomMapView mapView, int kind) {
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CustomMapView mapView = this.mapView;
                mapView.notifyConstraintState();
                break;
            case 1:
                CustomMapView mapView2 = this.mapView;
                mapView2.notifyConstraintState();
                break;
            case 2:
                CustomMapView mapView3 = this.mapView;
                mapView3.notifyConstraintState();
                break;
            default:
                CustomMapView mapView4 = this.mapView;
                mapView4.notifyConstraintState();
                break;
        }
    }
}
