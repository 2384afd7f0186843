package app.workflow

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Parses this JSON text into a [T]; unparsable text gives null. */
inline fun <reified T> String.fromJson(): T? = try {
    Gson().fromJson(this, T::class.java)
} catch (e: JsonParseException) {
    null
}
