package dj

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson set-up: [k] turns on complex map key serialization, [h] is the date pattern; [a] builds the Gson.
 */
class c_2 {
    var k: Boolean = false
    var h: String? = null

    fun a(): Gson {
        val builder = GsonBuilder()
        if (k) builder.enableComplexMapKeySerialization()
        h?.let { builder.setDateFormat(it) }
        return builder.create()
    }
}
