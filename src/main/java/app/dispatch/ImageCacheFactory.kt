package app.dispatch

import android.os.StatFs
import aq.d_2
import aq.z_2
import kotlin.jvm.internal.Lambda
import app.dispatch.g_2
import java.io.File

class ImageCacheFactory(
    val loaderBuilder: g_2.a_2,
) : Lambda<z_2>(0),
    Function0<z_2> {

    override fun invoke(): z_2 {
        val builder = z_2.b_2()

        // Images are cached under "image_cache" in the app's cache directory; mkdirs makes it if
        // absent.
        val cacheParent = File(loaderBuilder.a.cacheDir, "image_cache")
        cacheParent.mkdirs()

        // disk cache takes 2% of the volume, kept between 10 MB and 250 MB
        var cacheSize = 10485760L
        // If StatFs fails, the 10 MB default stays. Example: 64 GB at 2% is about 1.28 GB, coerced
        // to 250 MB.
        try {
            val fs = StatFs(cacheParent.absolutePath)
            cacheSize = (fs.blockCountLong * 0.02 * fs.blockSizeLong).toLong()
                .coerceIn(10485760L, 262144000L)
        } catch (e: Exception) {
        }

        builder.j = d_2(cacheParent, cacheSize)
        builder.k = null

        return z_2(builder)
    }
}
