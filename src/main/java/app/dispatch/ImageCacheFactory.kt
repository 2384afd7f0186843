/*
 * Builds the OkHttpClient used by the image loader. The client's disk cache sits in an
 * "image_cache" folder under the app's cache directory, sized from the free-space figures of that
 * volume.
 */
package app.dispatch

import android.os.StatFs
import okhttp3.Cache
import okhttp3.OkHttpClient
import kotlin.jvm.internal.Lambda
import java.io.File

class ImageCacheFactory(
    val loaderBuilder: ImageLoader.Builder,
) : Lambda<OkHttpClient>(0),
    Function0<OkHttpClient> {

    /**
     * Each call creates a new client and a new Cache instance over the same directory.
     */
    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        val cacheParent = File(loaderBuilder.applicationContext.cacheDir, "image_cache")
        cacheParent.mkdirs()

        // disk cache takes 2% of the volume, kept between 10 MB and 250 MB
        var cacheSize = 10485760L
        try {
            val fs = StatFs(cacheParent.absolutePath)
            // For example, 1,000,000 blocks of 4096 bytes give 81,920,000 bytes, which falls
            // within the bounds. If StatFs throws, the 10 MB default stays.
            cacheSize = (fs.blockCountLong * 0.02 * fs.blockSizeLong).toLong()
                .coerceIn(10485760L, 262144000L)
        } catch (e: Exception) {
        }

        builder.cache(Cache(cacheParent, cacheSize))

        return builder.build()
    }
}
