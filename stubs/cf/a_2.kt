// Stand-in for PRDownloader's (obfuscated) download request: what to fetch (b url, c folder, d file
// name), its id (p), status (q), sequence number (e), running task (f) and listeners (l, m, n, o).
package cf

import java.util.concurrent.Future

class a_2(builder: d_2) {
    @JvmField val b: String = builder.a
    @JvmField val c: String = builder.b
    @JvmField val d: String = builder.c
    @JvmField val priority: Int = builder.d
    @JvmField var e: Int = 0
    @JvmField var f: Future<*>? = null
    @JvmField var l: Any? = null
    @JvmField var m: ve.b_2? = null
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Int = 0
    @JvmField var q: Int = 0
}
