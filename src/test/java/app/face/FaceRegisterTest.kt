/*
 * Runs FaceRegister from the real component against a mock server that answers a token request and
 * then a registration, and checks both requests in order.
 */
package app.face

import app.di.ActivityInjectorComponent
import app.session.AppDataCache
import com.caltedor.android.CalteDor
import com.caltedor.android.model.App
import com.caltedor.android.model.FaceData
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 14: face registration gets a matching-server token, then enrols the face under a new id. */
@RunWith(RobolectricTestRunner::class)
class FaceRegisterTest {

    @After
    fun clear() { AppDataCache.currentApp = null; AppDataCache.lastSelectedId = null }

    @Test
    fun registerTakesATokenThenEnrolsTheFace() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"access_token":"tok-1"}"""))
            server.enqueue(MockResponse().setBody("""{"OperationResult":"SUCCESS","Status":0}"""))
            // lastSelectedId and currentApp are global cache state, set here and cleared after the
            // test; the app's matching keys and API URL point registration at the mock server.
            AppDataCache.lastSelectedId = null
            AppDataCache.currentApp = App("app9").apply {
                MatchingCustomerKey = "cust"; MatchingAppKey = "key"; MatchingAppSecretKey = "secret"
                // The /v1 base path is kept, so requests land on /v1/Token and
                // /v1/api/Biometric/Register.
                MatchingApiURL = server.url("/v1").toString()
            }
            val component = ActivityInjectorComponent.CalteDorInjector()
                .create(RuntimeEnvironment.getApplication() as CalteDor) as ActivityInjectorComponent

            val register = component.faceRegisterProvider.get()
            val response = register.execute(FaceRegister.RegisterFaceParam(arrayListOf(FaceData("camera", "QUJD", null)), null, 12L, "app9"))

            assertTrue(response.success)
            val token = server.takeRequest()
            assertEquals("/v1/Token", token.path)
            // The token request is form-encoded, with the app key as the username.
            assertTrue(token.body.readUtf8().contains("username=key"))
            val enrol = server.takeRequest()
            assertEquals("/v1/api/Biometric/Register", enrol.path)
            // The enrol call carries the token from the first response as a bearer header.
            assertEquals("bearer tok-1", enrol.getHeader("Authorization"))
            val body = enrol.body.readUtf8()
            // The id returned as the result must be the RegistrationID that was sent, and the body
            // must include the image data.
            assertTrue(body.contains("\"RegistrationID\":\"${response.result}\"") && body.contains("QUJD"))
        }
    }
}
