package com.caltedor.android

import androidx.room.Room
import api.requests.UrlProviderData
import app.dashboard2.OutputDashboardSettings
import app.di.ActivityInjectorComponent
import app.event.SuccessResult
import app.main.ParamsSetupGlobalConstants
import app.main.SetupGlobalCache
import app.session.AppDataCache
import com.caltedor.android.dal.db.AppDatabase
import com.caltedor.android.model.App
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.UserRoutingDetailsLocal
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.storage.AppStorageSettings
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The app's Room database, opened as the component opens it (same file). */
fun appDatabase(): AppDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java,
    "CalteDorDbV2.db").allowMainThreadQueries().build()

/**
 * Stores user Ann of client 7 (apps [appNames]) as the login stores a user
 * (LoginRepository.saveUserViewModel) with her region's routing (UserRoutingDetailsRepo), then caches her
 * as the app does on start.
 */
fun storeUser(vararg appNames: String): UserViewModel {
    val user = UserViewModel("u1").apply {
        name = "Ann"; email = "ann@example.com"
        clients = arrayListOf(ClientViewModel(7).apply {
            name = "Acme"; regionCode = "eu"; apps = appNames.mapTo(ArrayList()) { App("id-$it").apply { name = it } }
        })
    }
    val url = "https://eu.service.example/"
    appDatabase().run {
        getAlertDao().updateUserViewModel(user)
        getContactDao().insertList(listOf(UserRoutingDetailsLocal("u1", "eu", "Europe", "z1", "Zone 1",
            RoutingUrls(url, url, url, url, url, url, url))))
        close()
    }
    AppDataCache.applyUserViewModel(user)
    return user
}

/** CalteDor's component with the app's routing URLs (its UrlProvider) pointed at [url]. */
fun componentAt(url: String, clientId: Long = 1L): ActivityInjectorComponent =
    (ActivityInjectorComponent.CalteDorInjector().create(RuntimeEnvironment.getApplication() as CalteDor)
        as ActivityInjectorComponent).apply {
        featureFlagsProvider.get().setData(UrlProviderData(clientId, UserRoutingDetails("u", "r", "R", "z", "Z",
            RoutingUrls(url, url, url, url, url, url, url))))
    }

/** Caches user u1 and, for app a1 of client 7, the configuration [json], as the login and the main screen's loader do. */
fun cacheConfiguration(json: String) {
    AppDataCache.currentUser = UserViewModel("u1")
    val config = Gson().fromJson(json, NConfiguration::class.java)
    runBlocking { SetupGlobalCache().execute(ParamsSetupGlobalConstants(7L, "a1", config,
        OutputDashboardSettings(emptyList()), SuccessResult(AppStorageSettings("a1")), null, null)) }
}
