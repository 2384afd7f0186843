/*
 * Reports a click to the field listener of a layout map view. Variant 0 reports the field as
 * selected, and any other variant reports it as cleared. The listener is looked up on each click,
 * not at construction, so one set or replaced later is still reached.
 */
package app.ui.callbacks;

import android.view.View;

import com.caltedor.android.custom.fielddescriptionview.BaseDescriptionView;
import com.caltedor.android.custom.fielddescriptionview.DescriptionLayoutMapView;
import com.caltedor.android.model.UIField;

/* Forwards a click on the layout map view to its listener, if one is set. */
public final class MapLayoutClickListener implements View.OnClickListener {
    public final int variant;
    public final DescriptionLayoutMapView mapView;
    /**
     * This is the field handed back to the listener, so each instance reports the same field on
     * every click.
     */
    public final UIField uiField;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    BaseDescriptionView descriptionView = this.mapView;
                    FieldEventListener listener = descriptionView.getListener();
                    // With no listener the click is dropped, and nothing is kept for a listener
                    // added afterwards.
                    if (listener != null) {
                        listener.onFieldSelected(this.uiField);
                    }
                    return;
                }
            default:
                {
                    BaseDescriptionView descriptionView = this.mapView;
                    FieldEventListener listener = descriptionView.getListener();
                    if (listener != null) {
                        listener.onFieldCleared(this.uiField);
                    }
                    return;
                }
        }
    }

    public MapLayoutClickListener(DescriptionLayoutMapView mapView, UIField uiField, int variant) {
        this.variant = variant;
        this.mapView = mapView;
        this.uiField = uiField;
    }
}
