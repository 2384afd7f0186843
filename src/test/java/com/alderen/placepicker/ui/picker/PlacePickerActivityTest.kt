/*
 * Starts the place picker with fine location granted and taps the search card. It checks that the
 * search activity is launched for a result with the picker's default latitude. It then feeds a
 * place back as that result and checks that the picker sets RESULT_OK and returns the same place
 * under extra_place.
 */
package com.alderen.placepicker.ui.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alderen.placepicker.models.LocationModel
import com.alderen.placepicker.ui.search.PlaceSearchActivity
import com.caltedor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The picker (CalteDor from the manifest, the picker's Koin graph) hands back the place picked in its search. */
@RunWith(RobolectricTestRunner::class)
class PlacePickerActivityTest {

    @Test
    fun placePickedInSearchIsThePickersResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val picker = Robolectric.buildActivity(PlacePickerActivity::class.java).setup().get()
        picker.findViewById<View>(R.id.cardSearch).performClick()
        // This reads the intent the click started for a result; receiveResult below replays an
        // answer against that same intent.
        val search = shadowOf(picker).nextStartedActivityForResult
        assertEquals(PlaceSearchActivity::class.java.name, search.intent.component?.className)
        // A delta of 0.0 demands an exact match. 0.0 is also the value returned when the lat extra
        // is absent.
        assertEquals(PlacePickerActivity.DEFAULT_LOCATION.latitude, search.intent.getDoubleExtra("lat", 0.0), 0.0)

        val place = LocationModel("Cafe", "foursquare", 12.5, 77.1, "MG Road")
        shadowOf(picker).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("extra_place", place))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("MG Road", shadowOf(picker).resultIntent.getParcelableExtra<LocationModel>("extra_place")?.address)
    }
}
