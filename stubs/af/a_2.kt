// Stand-in for PRDownloader's (obfuscated) configuration: timeouts in ms (a read, b connect), the
// user agent (c), the HTTP client (d) and the executor setting (e).
package af

class a_2 {
    @JvmField var a: Int = 20_000
    @JvmField var b: Int = 20_000
    @JvmField var c: String? = null
    @JvmField var d: ze.a_2 = ze.a_2()
    @JvmField var e: dh.e_2 = dh.e_2(3)

    companion object {
        /** The one configuration every download reads. */
        @JvmField
        val f = a_2()
    }
}
