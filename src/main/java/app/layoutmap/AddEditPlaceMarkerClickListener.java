package app.layoutmap;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.form.FieldUtils;
import app.map.pin.MapPin;
import app.workflow.IdentifyResult;
import app.workflow.RecordColorParcel;
import app.workflow.ShapeGeometry;
import app.workflow.VectorWithMeta;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView;
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity;

import java.util.ArrayList;

/**
 * Click handler for the place-marker editor; actions 0, 1 and the default need a selected marker
 * and otherwise show the "tap to select" hint.
 */
public final class AddEditPlaceMarkerClickListener implements View.OnClickListener {

    public final int action;
    public final AddEditPlaceMarkerActivity activity;

    public AddEditPlaceMarkerClickListener(
            @NonNull final AddEditPlaceMarkerActivity activity,
            final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (action) {
            // Removes the pin view and clears the field together, so a later save cannot send a
            // marker that is no longer on the map.
            case 0 -> {
                if (activity.marker != null) {
                    LayoutMapView layoutMapView = activity.findViewById(R.id.layoutMapView);
                    MapPin marker = activity.marker;
                    layoutMapView.removePinView(marker);
                    activity.marker = null;
                } else {
                    Toast.makeText(activity, R.string.tap_to_select_place_marker, Toast.LENGTH_LONG)
                        .show();
                }
            }
            case 1 -> {
                if (activity.marker != null) {
                    Intent result = new Intent();
                    // Every branch builds the same RecordColorParcel from the marker's size and
                    // label; only the geometry differs by shape kind.
                    VectorWithMeta data;
                    // shape kind of the marker: 1 point, 2 polyline, 3 circle
                    if (activity.marker.sortOrder == 1) {
                        String label = activity.marker.label;
                        // The marker's size field is formatted as an RGB hex string and used as
                        // the colour.
                        String color = FieldUtils.formatRgbHex(activity.marker.size);
                        String recordId = activity.recordId;
                        String typeId = activity.typeId;

                        RecordColorParcel recordColor = new RecordColorParcel(color, label, recordId, typeId);
                        float x = activity.marker.pinPoint.x;
                        float y = activity.marker.pinPoint.y;
                        data = new VectorWithMeta(
                                new ShapeGeometry.PointShape(x, y), recordColor);
                    } else {
                        if (activity.marker.sortOrder == 2) {
                            String label = activity.marker.label;
                            String color = FieldUtils.formatRgbHex(activity.marker.size);
                            String recordId = activity.recordId;
                            String typeId = activity.typeId;

                            RecordColorParcel recordColor = new RecordColorParcel(color, label, recordId, typeId);
                            LayoutMapView layoutMapView = activity.findViewById(R.id.layoutMapView);
                            MapPin marker = activity.marker;
                            // For a polyline the points come from the map view's corner handles,
                            // not from pinPoint, so they reflect any dragging the user did.
                            ArrayList<PointF> points = layoutMapView.getCornerViewPoints(marker);
                            data = new VectorWithMeta(
                                    new ShapeGeometry.PolylineShape(points), recordColor);
                        } else {
                            if (activity.marker.sortOrder == 3) {
                                String label = activity.marker.label;
                                String color = FieldUtils.formatRgbHex(activity.marker.size);
                                String recordId = activity.recordId;
                                String typeId = activity.typeId;

                                RecordColorParcel recordColor = new RecordColorParcel(color, label, recordId, typeId);
                                float x = activity.marker.pinPoint.x;
                                float y = activity.marker.pinPoint.y;
                                // A circle stores the marker's rotation as its third value
                                // alongside the centre x and y.
                                float rotation = activity.marker.rotation;
                                data = new VectorWithMeta(
                                        new ShapeGeometry.CircleShape(x, y, rotation), recordColor);
                            } else {
                                // An unknown shape kind gives null data, and the error toast is
                                // shown instead of returning a result.
                                data = null;
                            }
                        }
                    }

                    if (data != null) {
                        String url = activity.url;
                        String mapFieldName = activity.keyUIField;

                        // The result uses the extra key "LayoutInputBundle"; the caller must read
                        // that same key.
                        result.putExtra("LayoutInputBundle", new IdentifyResult(url, 1, data, mapFieldName));
                        // -1 equals Activity.RESULT_OK, which tells the caller the result holds a
                        // marker.
                        activity.setResult(-1, result);
                        activity.finish();
                    } else {
                        Toast.makeText(
                                activity,
                                R.string.something_went_wrong_try_again,
                                Toast.LENGTH_LONG)
                            .show();
                    }
                } else {
                    Toast.makeText(activity, R.string.tap_to_select_place_marker, Toast.LENGTH_LONG)
                        .show();
                }
            }
            case 2 -> activity.t.b();
            default -> {
                if (activity.marker != null) {
                    activity.showIconListDialog();
                } else {
                    Toast.makeText(activity, R.string.tap_to_select_place_marker, Toast.LENGTH_LONG)
                        .show();
                }
            }
        }

    }
}
