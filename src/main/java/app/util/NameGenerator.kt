package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Makes file names for shared pictures from the current date and time, e.g. "IMG_20240131_142501".
 */
class NameGenerator private constructor() {

    fun generateName(): String =
        "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

    companion object {
        private val instance = NameGenerator()

        @JvmStatic
        fun getInstance(): NameGenerator = instance
    }
}
