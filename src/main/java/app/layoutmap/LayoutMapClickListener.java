/*
 * Handles the button taps of the layout map screen, with the int given at construction choosing
 * the behaviour and activity.mode (2 or 3) changing what the confirm and cancel buttons do. In
 * mode 2, confirm writes the selected pin's shape, record references, icon label, colour and map
 * URL into activity.additionalData under keys built from the selected field's name, then asks the
 * view model to save that item. In mode 3, confirm loads record details for the record id held in
 * additionalData. Cancel drops the selected pin and clears selectedPin and additionalData; in mode
 * 3 it also restores editedPin's view and clears editedPin. Action 2 opens the icon dialog, 3 goes
 * back, and any other value launches SearchActivity to pick a record for the selected field.
 */
package app.layoutmap;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import app.form.FieldUtils;
import app.layoutmap2.LayoutMapViewModel;
import app.map.pin.MapPin;
import app.ui.util.AppExtensionsKt;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView;
import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.model.UIField;
import com.caltedor.android.view.layoutmap.LayoutMapActivity;
import com.caltedor.android.view.search.SearchActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LayoutMapClickListener implements View.OnClickListener {

    public final int action;
    public final LayoutMapActivity activity;

    public LayoutMapClickListener(@NonNull final LayoutMapActivity activity,
                                  final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (action) {
            case 0 -> {
                int mode = activity.mode;
                if (mode == 2) {
                    // The pin is unhighlighted before anything else, even when no field is
                    // selected and the save below is skipped.
                    if (activity.selectedPin != null) {
                        ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                            .setPinSelected(activity.selectedPin, false);
                        if (activity.getViewModel().selectedField != null) {
                            // One field contributes seven entries: for a field named "site" the
                            // keys are "site", "siteReferenceId", "siteReferenceTypeId",
                            // "siteReferenceField", "siteIcon", "siteColor" and "siteMapUrl".
                            HashMap map = new HashMap<>();
                            String name = activity.getViewModel().selectedField.getName();
                            MapPin pin = activity.selectedPin;
                            String formattedValue;
                            // shape kind of the pin: 1 point, 2 polyline, 3 circle
                            if (pin != null && pin.sortOrder == 1) {
                                PointF point = pin.pinPoint;
                                // A missing pin point is written as a default PointF, which is (0,
                                // 0), rather than failing.
                                formattedValue = FieldUtils.pinToString(point == null ? new PointF() : point);
                            } else if (pin != null && pin.sortOrder == 2) {
                                LayoutMapView layoutMapView = activity.findViewById(R.id.layoutMapView);
                                // The polyline path is read from the map view's corner views for
                                // the selected pin and serialised as one string.
                                formattedValue = FieldUtils.pathToString(layoutMapView.getCornerViewPoints(activity.selectedPin));
                            } else if (pin != null && pin.sortOrder == 3) {
                                float x = pin.pinPoint.x;
                                float y = activity.selectedPin.pinPoint.y;
                                float rotation = activity.selectedPin.rotation;
                                // A circle is stored as three floats: the centre x and y followed
                                // by the pin's rotation.
                                formattedValue = FieldUtils.formatFloatTriple(x, y, rotation);
                            } else {
                                // Unrecognised shape kinds fall back to point formatting, using
                                // (0, 0) when there is no pin or point.
                                PointF point = pin != null ? pin.pinPoint : null;
                                formattedValue = FieldUtils.pinToString(point == null ? new PointF() : point);
                            }

                            map.put(name, formattedValue);
                            map.put(activity.getViewModel().selectedField.getName() + "ReferenceId",
                                    activity.getViewModel().getRecordId());
                            map.put(activity.getViewModel().selectedField.getName() + "ReferenceTypeId",
                                    activity.getViewModel().getRecordTypeId());
                            map.put(activity.getViewModel().selectedField.getName() + "ReferenceField",
                                    activity.getViewModel().getUiFieldName());
                            String iconKey = activity.getViewModel().selectedField.getName() + "Icon";
                            MapPin iconPin = activity.selectedPin;
                            String icon;
                            // A null pin or null label is stored as an empty string, so the Icon
                            // key is always present in the map.
                            if (iconPin == null || (icon = iconPin.label) == null) {
                                icon = "";
                            }
                            map.put(iconKey, icon);
                            String colorKey = activity.getViewModel().selectedField.getName() + "Color";
                            // Colour uses the same size-to-hex conversion as the place-marker
                            // screen.
                            map.put(colorKey, FieldUtils.formatRgbHex(activity.selectedPin.size));
                            map.put(activity.getViewModel().selectedField.getName() + "MapUrl",
                                    activity.getViewModel().getMapUrl());
                            LinkedHashMap additionalData = activity.additionalData;
                            if (additionalData != null) {
                                // Merging into additionalData is what carries these entries into
                                // saveRecord below, because that same object is passed as the
                                // item.
                                additionalData.putAll(map);
                            }

                            LayoutMapViewModel viewModel = activity.getViewModel();
                            PagingItem item = activity.additionalData;
                            viewModel.saveRecord(2, item);
                        }
                    } else {
                        String message = activity.getString(R.string.tap_to_select_place_marker);
                        activity.showMessage(message);
                    }
                } else if (mode == 3 && activity.selectedPin != null) {
                    ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                        .setPinSelected(activity.selectedPin, false);
                    if (activity.getViewModel().selectedField != null) {
                        LayoutMapViewModel viewModel = activity.getViewModel();
                        PagingItem item = activity.additionalData;
                        // The record id is taken from the additionalData item through the
                        // extension helper before the details are requested.
                        String recordId = AppExtensionsKt.getRecordId(item);
                        viewModel.loadRecordDetails(3, recordId);
                    }
                }
            }
            case 1 -> {
                if (activity.mode == 2) {
                    // Cancel in mode 2 removes the pin's view, stops its bounce and returns the
                    // screen through showViewMode(false).
                    if (activity.selectedPin != null) {
                        ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                            .removePinView(activity.selectedPin);
                    }

                    ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                        .setPinBouncing(activity.selectedPin, false);
                    activity.selectedPin = null;
                    activity.additionalData = null;
                    activity.showViewMode(false);
                } else if (activity.mode == 3) {
                    if (activity.selectedPin != null) {
                        ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                            .removePinView(activity.selectedPin);
                    }

                    // In mode 3 the selected pin's view is removed and editedPin's view is added
                    // back to the map.
                    if (activity.editedPin != null) {
                        ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                            .addPinView(activity.editedPin);
                    }

                    ((LayoutMapView)activity.findViewById(R.id.layoutMapView))
                        .setPinBouncing(activity.selectedPin, false);
                    // All three fields are cleared so that a later confirm tap cannot act on a
                    // stale pin or stale data.
                    activity.selectedPin = null;
                    activity.editedPin = null;
                    activity.additionalData = null;
                    activity.setEditingMode(false);
                }
            }
            case 2 -> activity.showIconDialog();
            case 3 -> activity.getOnBackPressedDispatcher().onBackPressed();
            default -> {
                // selectedField must be set when this branch runs, since its name is read without
                // a null check.
                String refTypeId = (String)activity.getViewModel().selectedTypeId.getValue();
                long clientId = activity.getViewModel().clientId;
                String appId = activity.getViewModel().getAppId();
                UIField selectedField = activity.getViewModel().selectedField;
                String dataField = selectedField.getName();
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("SchemaTypeId", refTypeId);
                intent.putExtra("SchemaType", 1);
                intent.putExtra("ClientId", clientId);
                intent.putExtra("AppId", appId);
                intent.putExtra("FilterQuery", (String)null);
                intent.putExtra("SortQuery", (String)null);
                intent.putExtra("ParentBiometricMandatory", false);
                intent.putExtra("ParentBarcodeMandatory", false);
                intent.putExtra("isSelsaRio", false);
                intent.putExtra("MapConstraintData", (Serializable)null);
                // The selected field's name travels as PlaceMarkerData, and Purpose "ToSelect"
                // opens the search in selection mode.
                intent.putExtra("PlaceMarkerData", dataField);
                intent.putExtra("Purpose", "ToSelect");
                // Request code 111 identifies this launch when its result returns to the activity.
                activity.startActivityForResult(intent, 111);
            }
        }

    }
}
