/*
 * Starts the place-marker editor in edit mode on a small generated floor image, with a record
 * whose marker field holds a point and a colour, then presses done and reads back the result. The
 * map view is forced through one draw before the activity exposes its marker. The returned parcel
 * must carry the reference field, the point taken from the record and the record id.
 */
package com.caltedor.android.view.layoutmap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.workflow.IdentifyResult
import app.workflow.ShapeGeometry
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.storeUser
import com.caltedor.android.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddEditPlaceMarkerActivityTest {

    @Test
    fun showsTheGivenMarkerAndDoneReturnsIt() {
        storeUser("Maps")
        val app = RuntimeEnvironment.getApplication()
        // A blank 200 by 100 RGB PNG is written to the cache dir and passed below as a file URL,
        // so the map loads from local storage.
        val map = File(app.cacheDir, "floor.png").also { ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The two numbers of the Spot value, in this order, are what the PointShape expected at
        // the end is compared with.
        val record = hashMapOf<String, Any?>("Spot" to "40.0,30.0", "SpotColor" to "#FF0000")
        val start = Intent(app, AddEditPlaceMarkerActivity::class.java).putExtra("DisplayName", "Floor 2")
            .putExtra("LayoutMapUrl", "file://" + map.path).putExtra("KeyUIField", "Spot").putExtra("RecordId", "r1")
            .putExtra("TypeID", "t1").putExtra("ClientId", 7L).putExtra("AppId", "id-Maps").putExtra("isEdit", true)
            .putExtra("RecordItem", record).putExtra("PlaceMarkerData", "Spot")
        val activity = Robolectric.buildActivity(AddEditPlaceMarkerActivity::class.java, start).setup().get()
        assertEquals("Floor 2", activity.findViewById<TextView>(R.id.titleTv).text.toString())
        val mapView = activity.findViewById<LayoutMapView>(R.id.layoutMapView)
        // The view must be laid out with a non-zero width before the draw, since a bitmap with
        // zero width or height cannot be created.
        waitUntil { mapView.visibility == View.VISIBLE && mapView.width > 0 }
        // Robolectric draws nothing by itself; the map view gets ready on its first draw.
        mapView.draw(Canvas(Bitmap.createBitmap(mapView.width, mapView.height, Bitmap.Config.ARGB_8888)))
        // The marker is read straight from the activity, so this waits for whatever the draw set
        // off to place it.
        waitUntil { activity.marker != null }

        activity.findViewById<ImageView>(R.id.doneButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result parcel lies under the extra LayoutInputBundle, and the !! turns a missing
        // extra into a test failure.
        val result = shadowOf(activity).resultIntent.getParcelableExtra<IdentifyResult>("LayoutInputBundle")!!
        assertEquals("Spot", result.referenceField)
        assertEquals(ShapeGeometry.PointShape(40f, 30f), result.detail!!.geometry)
        assertEquals("r1", result.detail!!.meta.recordId)
    }
}
