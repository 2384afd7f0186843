package com.caltedor.android

import androidx.room.Room
import app.session.AppDataCache
import com.caltedor.android.dal.db.AppDatabase
import com.caltedor.android.model.App
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.UserRoutingDetailsLocal
import com.caltedor.android.model.UserViewModel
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
