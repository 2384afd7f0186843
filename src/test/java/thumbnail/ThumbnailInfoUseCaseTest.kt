/*
 * Runs the thumbnail use case from the component that componentAt builds for a MockWebServer base
 * URL, which serves one queued JSON reply. It checks that the title and thumbURL come from that
 * reply's Result object. It also checks that the request went to the expected path and carried the
 * page address as the url query parameter.
 */
package thumbnail

import app.event.SuccessResult
import com.caltedor.android.componentAt
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37: the thumbnail use case, as the component builds it, returns what the thumbnail server sends. */
@RunWith(RobolectricTestRunner::class)
class ThumbnailInfoUseCaseTest {

    @Test
    fun returnsTitleAndImageFromTheServer() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"Success":true,"Result":{"AppId":"a1","Title":"Docs",""" +
                """"ThumbURL":"https://img.example/t.png","ImageHeight":40,"ImageWidth":60}}"""))
            val url = server.url("/").toString()
            val component = componentAt(url)

            val result = component.loadThumbnailUseCaseProvider.get().execute("https://site.example/page")

            val info = (result as SuccessResult).data
            assertEquals("Docs", info.title)
            assertEquals("https://img.example/t.png", info.thumbURL)
            // takeRequest returns the one request the use case sent, so its path and query can be
            // compared exactly.
            val request = server.takeRequest()
            assertEquals("/api/v1/UrlThumbanil/GetThumbFromUrl", request.requestUrl!!.encodedPath)
            assertEquals("https://site.example/page", request.requestUrl!!.queryParameter("url"))
        }
    }
}
