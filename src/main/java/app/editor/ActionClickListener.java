/*
 * Routes clicks for three unrelated screens through one listener whose constructor fixes the kind.
 * Kind 0 confirms the url input dialog, kind 1 reports a map marker picked from a search list, and
 * kind 2 reports a map field from a view holder. The four Object slots are reused per kind and
 * cast back in onClick, so each case must read them in the order its constructor stored them.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView;
import com.caltedor.android.custom.customviews.searchlistviews.CustomPlaceMarkerViewSearchList;
import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.model.UIField;

import app.details.ui.MapFieldViewHolder;
import app.mapmarker.FieldSelectListener;
import app.workflow.AppUtils;
import app.workflow.FieldViewListener;

public final class ActionClickListener implements View.OnClickListener {

    // For kind 0 the slots hold the url input, the caption input, the dialog and the context.
    public final int kind;
    /**
     * The slot names fit kinds 1 and 2; kind 0 fills the same slots with the values listed above.
     */
    public final Object owner;
    public final Object layoutMapView;
    public final Object field;
    public final Object extra;

    public ActionClickListener(AppCompatEditText urlInput, AppCompatEditText captionInput, UrlInputDialog dialog, Context context) {
        this.kind = 0;
        this.owner = urlInput;
        this.layoutMapView = captionInput;
        this.field = dialog;
        this.extra = context;
    }

    public ActionClickListener(CustomPlaceMarkerViewSearchList owner, LayoutMapView layoutMapView, UIField field, PagingItem record) {
        this.kind = 1;
        this.owner = owner;
        this.layoutMapView = layoutMapView;
        this.field = field;
        this.extra = record;
    }

    public ActionClickListener(MapFieldViewHolder owner, LayoutMapView layoutMapView, UIField field, PagingItem record) {
        this.kind = 2;
        this.owner = owner;
        this.layoutMapView = layoutMapView;
        this.field = field;
        this.extra = record;
    }

    public final void onClick(View v) {

        switch (this.kind) {
            case 0 : {
                UrlInputDialog dialog = (UrlInputDialog) this.field;
                {
                    AppCompatEditText urlInput = (AppCompatEditText) this.owner;
                    AppCompatEditText captionInput = (AppCompatEditText) this.layoutMapView;
                    Context context = (Context) this.extra;
                    String url = String.valueOf(urlInput.getText());
                    // An empty caption falls back to the url, so a url of x with no caption
                    // inserts x as both url and caption; a caption of only spaces is not empty and
                    // is kept.
                    String caption = ((CharSequence) String.valueOf(captionInput.getText())).length() == 0 ? url : String.valueOf(captionInput.getText());
                    // Blank is checked before validity so an empty url gets its own message; on
                    // either error the dialog stays open for another try.
                    if (!AppUtils.isBlank(url)) {
                        if (AppUtils.isValidUrl(url)) {
                            // With no callback set the url goes nowhere, but the dialog still
                            // closes.
                            if (dialog.callback != null) {
                                dialog.callback.insert(url, caption);
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.url_cant_be_empty, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }


            case 1 : {
                CustomPlaceMarkerViewSearchList searchList = (CustomPlaceMarkerViewSearchList) this.owner;
                {
                    LayoutMapView mapView = (LayoutMapView) this.layoutMapView;
                    UIField uiField = (UIField) this.field;
                    PagingItem pair = (PagingItem) this.extra;
                    // Does nothing when the search list has no listener set.
                    FieldSelectListener listener = searchList.listener;
                    if (listener != null) {
                        listener.onFieldSelected(mapView, uiField, pair);
                    }
                }
                return;
            }

            case 2 : {
                MapFieldViewHolder holder = (MapFieldViewHolder) this.owner;
                {
                    LayoutMapView mapView = (LayoutMapView) this.layoutMapView;
                    UIField uiField = (UIField) this.field;
                    PagingItem record = (PagingItem) this.extra;
                    // Same as kind 1, except the holder's listener receives the map view, field
                    // and record through bindField.
                    FieldViewListener listener = holder.getListener4();
                    if (listener != null) {
                        listener.bindField(mapView, uiField, record);
                    }
                }
                return;
            }
        }
    }
}
