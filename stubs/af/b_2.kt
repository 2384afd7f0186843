// Stand-in for PRDownloader's (obfuscated) request queue: the running downloads by id (a) and the
// sequence numbers they are given (b).
package af

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class b_2 private constructor() {
    @JvmField val a: MutableMap<Int, cf.a_2> = ConcurrentHashMap()
    @JvmField val b = AtomicInteger()

    companion object {
        private val instance = b_2()

        @JvmStatic
        fun a(): b_2 = instance
    }
}
