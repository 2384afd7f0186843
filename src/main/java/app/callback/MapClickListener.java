/*
 * Turns a tap anywhere on a chart's Google map into a result for the chart view's listener. The
 * result carries the chart title and the full list of map points; the tapped coordinate itself is
 * not used.
 */
package app.callback;

import com.caltedor.android.custom.customviews.chartviews.CustomMapChartView;
import com.caltedor.android.model.dashboard.ChartViewData;
import com.caltedor.android.model.dashboard.MapChartData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.dashboard.charts.MapViewData;

public final class MapClickListener implements GoogleMap.OnMapClickListener {

    public final MapChartData   mapChartData;
    public final ChartViewData  chartData;
    public final CustomMapChartView mapView;

    public MapClickListener(CustomMapChartView mapView, ChartViewData chartData, MapChartData mapChartData) {
        this.mapView = mapView;
        this.chartData = chartData;
        this.mapChartData = mapChartData;
    }

    @Override
    public final void onMapClick(LatLng it) {
        // The listener is read from the view on every tap, so a listener set after this object was
        // created is still reached. With no listener set, the tap does nothing.
        ResultCallback resultCallback = this.mapView.clickListener;
        if(resultCallback!=null){
            resultCallback.onResult( new MapViewData
                                               (this.chartData.getChartSettings().getTitle(),this.mapChartData.getLiOfMapData()));
        }
    }
}
