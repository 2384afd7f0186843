/*
 * Checks a name and URL, stores them as a new UrlSettings entry under a random UUID, then reloads
 * the list and signals success.
 */
package app.urlsettings.viewmodel

import android.content.res.Resources
import app.event.SingleEvent
import app.util.ActivityWindowHelper
import com.caltedor.android.model.UrlSettings
import com.caltedor.android.model.constructAuthData
import java.util.UUID
import kotlinx.coroutines.launch

internal suspend fun UrlSettingsViewModel.addUrlSettings(name: String?, url: String?) {
    // Null, empty or whitespace-only name or URL reports a NotFoundException through error, and
    // nothing is stored.
    if (name == null || name.isBlank() || url == null || url.isBlank()) {
        error.value = SingleEvent(Resources.NotFoundException("input not found"))
        return
    }
    UrlSettings(
        id = UUID.randomUUID().toString(),
        name = name,
        authData = url.let {
            var url2 = it
            // default to https when no scheme was entered
            if (!(url2.startsWith("http://") || url2.startsWith("https://"))) {
                url2 = "https://$url2"
            }
            constructAuthData(ActivityWindowHelper.buildUrl(url2))
        }
    ).let {
        addNewUrlSettings.execute(it)
    }
    // getList runs in a separately launched coroutine, so addResult can be set before the reloaded
    // list arrives.
    scope.launch {
        getList()
    }
    addResult.value = SingleEvent(true)
}
