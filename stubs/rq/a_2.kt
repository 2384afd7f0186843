// Stand-in for PRDownloader's (obfuscated) unique-name generator: hands out distinct name prefixes
// for downloaded files.
package rq

import java.util.concurrent.atomic.AtomicLong

class a_2 private constructor() {
    private val counter = AtomicLong()

    /** A prefix no other file downloaded in this run gets: the time and a running number. */
    fun b(): String = "${System.currentTimeMillis()}_${counter.incrementAndGet()}_"

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun d(): a_2 = instance
    }
}
