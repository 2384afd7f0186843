/*
 * Fills a chart's Google map once the map becomes ready. It hands the map to the chart view, adds
 * a marker for every map point, installs the tap listener and fits the camera around all points.
 * Each step after storing the map runs only when the map is non-null and the point list has
 * entries.
 */
package app.callback;

import com.caltedor.android.custom.customviews.chartviews.CustomMapChartView;
import com.caltedor.android.model.dashboard.ChartViewData;
import com.caltedor.android.model.dashboard.MapChartData;
import com.caltedor.android.model.dashboard.MapData;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapReadyCallback implements OnMapReadyCallback {

    public final ChartViewData  chartData;
    public final MapChartData     mapChartData;
    public final CustomMapChartView    mapView;

    public MapReadyCallback(CustomMapChartView mapView, MapChartData mapChartData, ChartViewData chartData) {
        this.mapView  = mapView;
        this.mapChartData = mapChartData;
        this.chartData   = chartData;
    }

    @Override
    public final void onMapReady(GoogleMap mMap) {
        // The map is stored on the view before the null check, so a null map also replaces any
        // earlier reference the view held.
        mapView.googleMap = mMap;
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL); // for normal view

            // An absent or empty point list skips everything below. This also keeps
            // LatLngBounds.Builder.build from running with no included points, which it refuses.
            if (mapView.googleMap != null && mapChartData.getLiOfMapData() != null && !mapChartData.getLiOfMapData().isEmpty()) {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                for (MapData data2 : mapChartData.getLiOfMapData()) {
                    LatLng latLng = new LatLng(data2.getLatitude(), data2.getLongitude());
                    builder.include(latLng);
                    // A point without a title gets the marker title "-", and its address becomes
                    // the marker's snippet.
                    mapView.googleMap.addMarker(new MarkerOptions().title(data2.getTitle() != null ? data2.getTitle() : "-").position(latLng).snippet(data2.getAddress()));
                }

                if (mapView.googleMap != null) {
                    // The tap listener is installed only here, so a map without points never
                    // reports taps.
                    mapView.googleMap.setOnMapClickListener(new MapClickListener(mapView, chartData, mapChartData));
                }

                // The bounds span every point included in the loop; with one point they cover just
                // that point.
                LatLngBounds bounds = builder.build();

                if (mapView.googleMap != null) {
                    // The 30 is padding in pixels, which keeps the outermost markers away from the
                    // map's edge.
                    mapView.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
                }
            }
        }



    }

}
