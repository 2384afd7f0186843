/*
 * Lets Gson build a PagingItem from JSON. It creates an empty item, has deserializeInto fill it
 * through the deserialization context, and returns it.
 */
package app.workflow

import com.caltedor.android.custom.paging.PagingItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import extensions.deserializeInto
import java.lang.reflect.Type

class RecordDeserializer : JsonDeserializer<PagingItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): PagingItem {
        val item = PagingItem()
        deserializeInto(json, item, context)
        return item
    }
}
