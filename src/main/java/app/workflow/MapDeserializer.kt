/*
 * Gson deserializer that creates a new mutable map for each JSON element and lets populateMap fill
 * it, passing along the Gson context.
 */
package app.workflow

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import jsonutil.populateMap
import java.lang.reflect.Type

class MapDeserializer : JsonDeserializer<Map<Any, Any>?>{

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MutableMap<Any, Any> {

        val map = mutableMapOf<Any,Any>()
        populateMap(jsonElement, map, context)
        return map
    }

}
