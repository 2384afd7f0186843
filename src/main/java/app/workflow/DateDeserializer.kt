/*
 * Gson deserializer that turns a JSON string into a Date. It tries each pattern in order and
 * returns the first one that parses; if none does, it throws a JsonParseException that lists every
 * pattern.
 */
package app.workflow

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

class DateDeserializer:JsonDeserializer<Date> {

    /**
     * Longer patterns come first because parse only needs a matching prefix, so an earlier
     * "yyyy-MM-dd" would accept a full timestamp and drop its time.
     */
    private val formats = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd",
        "HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss"
    )

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        for (format in formats) {
            try {
                // asString throws for objects and arrays.
                return SimpleDateFormat(format, Locale.ENGLISH).parse(json.asString)
            } catch (ignore: ParseException) {
            }
        }

        throw JsonParseException("Unparseable date: \"" + json.asString + "\". Supported formats: " + Arrays.toString(formats))
    }

}
