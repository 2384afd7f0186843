/*
 * Hands a ready GoogleMap to the view that requested it. Kind 0 (CustomMapView) and kind 2 or any
 * other value (DescriptionMapView) push the map into that view's mapLiveData, so its observers
 * react. Kind 1 (TextViewCustomViewMode) stores the map in its googleMap field and immediately
 * places a marker from the view's markerTitle, latitude and longitude.
 */
package app.customview;

import com.caltedor.android.custom.customviews.CustomMapView;
import com.caltedor.android.custom.customviews.TextViewCustomViewMode;
import com.caltedor.android.custom.fielddescriptionview.DescriptionMapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Shared OnMapReadyCallback that hands the ready map to its owner
 * view; {@code kind} tells which owner type {@code target} holds. */
public final class MapReadyHandler implements OnMapReadyCallback {

    public final int kind;
    public final Object target;

    public MapReadyHandler(CustomMapView target) {
        this.kind = 0;
        this.target = target;
    }

    public MapReadyHandler(TextViewCustomViewMode target) {
        this.kind = 1;
        this.target = target;
    }

    public MapReadyHandler(DescriptionMapView target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        switch (kind) {
            case 0:
                CustomMapView t = (CustomMapView) target;
                // LiveData.setValue must run on the main thread, and that is where the Maps SDK
                // delivers onMapReady.
                t.mapLiveData.setValue(googleMap);
                break;
            case 1:
                TextViewCustomViewMode t2 = (TextViewCustomViewMode) target;
                // The map is kept in the field as well as passed to showMarker, so the view still
                // holds it after this call returns.
                t2.googleMap = googleMap;
                t2.showMarker(googleMap, t2.markerTitle, t2.getLatitude(), t2.getLongitude());
                break;
            default:
                DescriptionMapView t3 = (DescriptionMapView) target;
                t3.mapLiveData.setValue(googleMap);
                break;
        }
    }
}
