/*
 * Builds the one Retrofit service for the Foursquare v2 API: Gson parses responses, the coroutine
 * call adapter lets service methods return Deferred results, and OkHttp logs traffic.
 */
package app.di3

import app.api.FoursquareService
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkModuleHolder {
    val module = org.koin.dsl.module {
        // createdAtStart builds the service eagerly when the Koin application starts rather than
        // on first lookup.
        single(createdAtStart = true) {
            Retrofit.Builder().baseUrl("https://api.foursquare.com/v2/")
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(OkHttpClient.Builder().apply {
                    // BODY level logs headers and full request and response bodies.
                    interceptors().add(HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) })
                }.build())
                .build()
                .create(FoursquareService::class.java)
        }
    }
}
