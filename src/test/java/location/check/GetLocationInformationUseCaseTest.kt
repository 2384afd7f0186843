/*
 * Tests the location use case end to end against a real HTTP server on loopback. Each test starts
 * an HttpServer that answers /json with a fixed GeoIP body, points a Retrofit LocationApi at its
 * port, and wraps that API in the repository and use case together with a PreferencesStore over
 * the "location" shared preferences. The handler reads the status field on each request, so a test
 * sets it before calling execute. A success must give the parsed model and store the country code;
 * a 500 must give an error and store nothing.
 */
package location.check

import android.app.Application
import android.content.Context
import api.LocationApi
import app.event.ErrorResult
import app.event.SuccessResult
import app.repository.LocationInformationRepoImpl
import app.session.PreferencesStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Job 24: the location worker's use case asks the GeoIP service (here on loopback) and keeps the country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetLocationInformationUseCaseTest {

    private lateinit var server: HttpServer
    private var status = 200

    @Before
    fun startGeoIpServer() {
        // Port 0 makes the system pick a free port, which useCase reads back from server.address;
        // backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/json") { exchange ->
            val json = """{"ip":"10.1.2.3","country_code":"KE","country_name":"Kenya","latitude":-1.29}"""
            // The length counts chars, which matches the byte count only because the body is
            // ASCII.
            exchange.sendResponseHeaders(status, json.length.toLong())
            exchange.responseBody.use { it.write(json.toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private val prefs = PreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE)
    )

    private fun useCase(): GetLocationInformationUseCase {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(LocationApi::class.java)
        return GetLocationInformationUseCase(LocationInformationRepoImpl(api, prefs))
    }

    @Test
    fun fetchedLocationIsReturnedAndItsCountryKept() = runBlocking {
        val result = useCase().execute(Any())
        assertTrue(result is SuccessResult<*>)
        assertEquals("Kenya", ((result as SuccessResult<*>).data as com.caltedor.android.model.LocationInformationModel).countryName)
        assertEquals("KE", prefs.getString("LocationCountryCode"))
    }

    @Test
    fun serverErrorGivesErrorResultAndKeepsNothing() = runBlocking {
        // This is set before useCase() and execute run, so the handler sends 500 on the one
        // request.
        status = 500
        val result = useCase().execute(Any())
        assertTrue(result is ErrorResult)
        assertNull(prefs.getString("LocationCountryCode"))
    }
}
