/*
 * Handles clicks on a place-marker field view, using an integer action code fixed at construction.
 * The view's result map holds the field's value under the field name. Companion entries sit under
 * that name plus suffixes such as ReferenceId, MapUrl and Icon. Action 0 resets the field, and 1
 * opens the picker through the action button when no value is set. Action 2 hands the stored
 * reference back to the listener. Any other code clears every entry and restores the empty layout.
 */
package app.customview

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomPlaceMarkerView
import com.caltedor.android.custom.paging.PagingItem

class PlaceMarkerClickListener(private val markerView: CustomPlaceMarkerView,
                               private val action:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0-> {
                markerView.listener?.onFieldReset(markerView.uiField)
            }
            1 -> {
                val mapUrl = markerView.result[markerView.uiField.name] as String?
                if(mapUrl.isNullOrEmpty()){
                    markerView.findViewById<Button>(R.id.actionButton).performClick()
                }
            }
            2 -> {

                // Each of these four suffixed entries must hold a String here, because the casts
                // are non-null, unlike the nullable cast in action 1.
                val title = markerView.result[markerView.uiField.name+"ReferenceField"] as String
                val mapUrl = markerView.result[markerView.uiField.name + "MapUrl"] as String
                val refId = markerView.result[markerView.uiField.name+"ReferenceId"] as String
                val refTypeId = markerView.result[markerView.uiField.name+"ReferenceTypeId"] as String
                markerView.listener?.onPickerResult(markerView.uiField,title,mapUrl,refId,refTypeId,
                    PagingItem(markerView.result),markerView.uiField.name)
            }
            else -> {
                // Entries are set to empty strings rather than removed, and action 1 still treats
                // an empty string as no value, so a later tap reopens the picker.
                markerView.result[markerView.uiField.name] = ""
                markerView.result[markerView.uiField.name + "ReferenceId"] = ""
                markerView.result[markerView.uiField.name + "ReferenceTypeId"] = ""
                markerView.result[markerView.uiField.name + "ReferenceField"] = ""
                markerView.result[markerView.uiField.name + "Icon"] = ""
                markerView.result[markerView.uiField.name + "Color"] = ""
                markerView.result[markerView.uiField.name + "MapUrl"] = ""
                // The action button is shown again, and the map, controls and loader are hidden,
                // which returns the view to its unselected state before the listener is told.
                markerView.findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE
                markerView.findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
                markerView.findViewById<LinearLayout>(R.id.controlLayout).visibility = View.GONE
                markerView.findViewById<LottieAnimationView>(R.id.loaderView).visibility = View.GONE
                markerView.listener?.onFieldSelected(markerView.uiField)
            }
        }
    }
}
