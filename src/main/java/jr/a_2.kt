/*
 * Every converter request is forwarded to one GsonConverterFactory made from the given Gson.
 * Retrofit thus gets Gson's converters for both response and request bodies.
 */
package jr

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Retrofit converter factory that reads and writes bodies as JSON with the given [Gson].
 */
class a_2(gson: Gson) : Converter.Factory() {
    /**
     * Built once in the constructor and reused for every type Retrofit asks about.
     */
    private val factory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
