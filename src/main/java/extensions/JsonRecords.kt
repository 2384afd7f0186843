package extensions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import jsonutil.toValue

/** Copies the members of a JSON object into record, keeping JSON nulls as null values. */
fun deserializeInto(json: JsonElement?, record: MutableMap<String, Any?>, context: JsonDeserializationContext) {
    if (json == null || !json.isJsonObject) return
    for ((key, element) in json.asJsonObject.entrySet()) {
        record[key] = toValue(element, context)
    }
}
