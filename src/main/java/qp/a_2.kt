package qp

import java.nio.charset.Charset

/** Character set that the app's JSON files are read in. */
object a_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
