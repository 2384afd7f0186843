// Stand-in for PRDownloader's (obfuscated) core: holds the executor supplier (a) downloads are run by.
package we

class a_2 private constructor() {
    @JvmField val a: Any = b_2(af.a_2.f.e.parallelDownloads)

    companion object {
        private val instance by lazy { a_2() }

        @JvmStatic
        fun a(): a_2 = instance
    }
}
