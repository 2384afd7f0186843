package app.workflow

import com.caltedor.android.custom.paging.PagingItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Mode constants accepted by createGson.
 */
private const val FB_DATA = 989
private const val FB_SHARED = 990
private const val FB_DB = 991

/**
 * Configuration provider for [Gson] serialization/deserialization.
 *
 * Provides a factory method to create [Gson] instances with specific configurations.
 */
class GsonConfig {

    companion object {

        /** Other names callers use for createGson. */
        fun getGson(data: Int, enablePrettyPrinting: Boolean = false): Gson = createGson(data, enablePrettyPrinting)

        fun gson(data: Int, enablePrettyPrinting: Boolean = false): Gson = createGson(data, enablePrettyPrinting)

        /**
         * Creates a [Gson] instance with specific configurations based on the [data] constant.
         *
         * @param data Mode constant selecting the builder setup.
         * @param enablePrettyPrinting Whether to enable pretty printing.
         * @return Configured [Gson] instance.
         */
        fun createGson(data: Int, enablePrettyPrinting: Boolean = false): Gson {
            val gsonBuilder = GsonBuilder()
            when (data) {
                // Keeps nulls and raw HTML characters and uses the custom Date, HashMap and
                // PagingItem adapters; dates use a UTC-style 'Z' pattern.
                FB_DATA -> {
                    gsonBuilder.serializeNulls()
                    gsonBuilder.disableHtmlEscaping()
                    gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())
                    gsonBuilder.registerTypeAdapter(HashMap::class.java, MapDeserializer())
                    gsonBuilder.registerTypeAdapter(PagingItem::class.java, RecordDeserializer())
                    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                }
                // Like FB_DATA, but HTML escaping stays on and inner classes are not serialized.
                FB_SHARED -> {
                    gsonBuilder.serializeNulls()
                    gsonBuilder.disableInnerClassSerialization()
                    gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())
                    gsonBuilder.registerTypeAdapter(HashMap::class.java, MapDeserializer())
                    gsonBuilder.registerTypeAdapter(PagingItem::class.java, RecordDeserializer())
                    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                }
                // Plain Gson defaults, with nulls omitted.
                FB_DB -> {

                }
                else ->  gsonBuilder.serializeNulls()
            }
            if (enablePrettyPrinting) gsonBuilder.setPrettyPrinting()
            return gsonBuilder.create()
        }

        /**
         * Shared type tokens for parsing untyped JSON objects and arrays.
         */
        val mapType = object : TypeToken<Map<String, Any>>() {}.type
        val listType = object : TypeToken<List<Any>>() {}.type
    }
}
