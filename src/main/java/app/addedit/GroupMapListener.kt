/*
 * Reacts to a group's custom-view updates: when a map field has constraints enabled or auto-fills
 * the current location, the fragment registers it as a lookup field and then starts observing
 * location.
 */
package app.addedit

import com.caltedor.android.custom.GroupView
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomView

class GroupMapListener(

        private val fragment: GroupFragment
) : GroupView.DataSetListener {

    override fun onCustomViewUpdated(view: CustomView) {
        if (view is CustomMapView) {
            if (view.uiField.constraintFieldEnabled || view.uiField.autoFillCurrentLocation) {

                fragment.registerLookupField(view.uiField)
                fragment.observeLocation()
            }
        }
    }
}
