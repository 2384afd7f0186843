// Stand-in for PRDownloader's (obfuscated) executor supplier: the pool downloads run on (a).
package we

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class b_2(parallelDownloads: Int) {
    @JvmField val a: ExecutorService = Executors.newFixedThreadPool(maxOf(1, parallelDownloads))
}
