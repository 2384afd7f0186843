/*
 * Points an injector component at a mock web server, builds the picture view model through that
 * component's factory, calls updatePicture, and waits for the live data to report success. The
 * recorded request is then checked for its path and for the record id and picture content in its
 * JSON body.
 */
package com.caltedor.android.view.update

import app.di.ActivityInjectorComponent
import app.update.viewmodel.UpdatePictureViewModel
import com.caltedor.android.componentAt
import com.caltedor.android.model.ParamsUpdatePicture
import com.caltedor.android.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: the picture screen's view model, from the factory its injector gives it, sends the chosen
 * picture to the server's update-display-picture call and reports the success the screen observes.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePictureViewModelTest {

    @Test
    fun sendsThePictureToTheServer() {
        // use shuts the server down when the block ends, even after a failed assertion.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"Success":true,"Result":{"RecordId":"r1"}}"""))
            val url = server.url("/").toString()
            // The component's base URL is the server root, so the call's relative path shows up
            // unchanged in request.path.
            val component = componentAt(url, 7L)
            val model = ActivityInjectorComponent.viewModelFactory(component).create(UpdatePictureViewModel::class.java)

            model.updatePicture(ParamsUpdatePicture(recordId = "r1", controlName = "Photo", pictureContent = "QUJD"))

            waitUntil { model.pictureInfoLiveData.value != null }
            assertTrue(model.pictureInfoLiveData.value!!.success)
            // takeRequest returns the first request the server recorded, which has already arrived
            // by the time the live data holds a value.
            val request = server.takeRequest()
            assertEquals("/Files/update-display-picture", request.path)
            // Spaces are stripped so that the contains checks do not depend on how the JSON is
            // spaced.
            val body = request.body.readUtf8().replace(" ", "")
            assertTrue(body, body.contains("\"RecordId\":\"r1\"") && body.contains("\"PictureContent\":\"QUJD\""))
        }
    }
}
