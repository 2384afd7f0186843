/*
 * Root activity that, once Dagger-backed creation finishes, reads the stored language choice and
 * pushes it into the resource configuration when it differs from the application's locale. It also
 * owns a coroutine scope on the main dispatcher, backed by a SupervisorJob that is cancelled only
 * from finalize.
 */
package com.caltedor.android.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import app.base.AppDispatchers
import app.repository.LanguageSettingsRepo
import app.workflow.Logger
import app.workflow.PrefsStore
import com.caltedor.android.CalteDor
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import java.util.Locale
import javax.inject.Inject

abstract class BaseAppActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var prefManager: PrefsStore

    @Inject
    lateinit var languageSettingsRepo: LanguageSettingsRepo

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings in
     * coroutineScope.
     */
    val job = SupervisorJob()
    val coroutineScope = CoroutineScope(AppDispatchers.mainDispatcher + job)

    fun finalize() {
        job.cancel()
        Logger.debug("__FINALIZE__", "Job canceled")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var languageDb: String? = null
        // runBlocking holds the main thread until the repository returns, so the locale is settled
        // before subclass onCreate code continues.
        runBlocking {
            languageDb = languageSettingsRepo.getSelectedLanguage()
        }

        val appInstance = application as CalteDor
        val systemLanguage = appInstance.locale.value.language

        // Example: a stored "de" with application language "en" applies Locale("de"). A null,
        // blank or equal value leaves the resources untouched.
        if (languageDb != null && languageDb!!.isNotBlank() && (systemLanguage != languageDb)) {
            val locale = Locale(languageDb!!)
            val config = Configuration()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale)
                createConfigurationContext(config)
                resources.updateConfiguration(config, resources.displayMetrics)
            } else {
                config.locale = locale
                applicationContext.resources.updateConfiguration(config, resources.displayMetrics)
            }

        }

    }
}
