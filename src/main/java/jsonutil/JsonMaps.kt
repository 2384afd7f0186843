package jsonutil

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * Copies the members of a JSON object into map: strings and booleans as they are, whole numbers
 * as Long and other numbers as Double, arrays as lists, nested objects through context (so the
 * registered map adapter handles them). Null members are left out.
 */
fun populateMap(json: JsonElement?, map: MutableMap<in String, in Any>, context: JsonDeserializationContext) {
    if (json == null || !json.isJsonObject) return
    for ((key, element) in json.asJsonObject.entrySet()) {
        toValue(element, context)?.let { map[key] = it }
    }
}

/** The plain value of one JSON element, or null for JSON null. */
fun toValue(element: JsonElement, context: JsonDeserializationContext): Any? = when {
    element.isJsonNull -> null
    element.isJsonPrimitive -> primitive(element.asJsonPrimitive)
    element.isJsonArray -> list(element.asJsonArray, context)
    else -> context.deserialize<Any>(element, HashMap::class.java)
}

private fun list(array: JsonArray, context: JsonDeserializationContext): ArrayList<Any?> =
    array.mapTo(ArrayList()) { toValue(it, context) }

private fun primitive(value: JsonPrimitive): Any = when {
    value.isBoolean -> value.asBoolean
    value.isNumber -> {
        val text = value.asString
        if (text.any { it == '.' || it == 'e' || it == 'E' }) value.asDouble else text.toLongOrNull() ?: value.asDouble
    }
    else -> value.asString
}
