package app.domain.user

import app.session.PreferencesStore
import com.caltedor.android.base.SuspendOperation
import java.util.UUID
import javax.inject.Inject

/**
 * The id of this installation's session with the server: made once and kept in the preferences.
 */
class GetSessionId @Inject constructor(private val spManager: PreferencesStore) : SuspendOperation<Any, String>() {

    override suspend fun execute(param: Any): String {
        val stored = spManager.getString(KEY_SESSION_ID)
        if (!stored.isNullOrEmpty()) return stored
        val sessionId = UUID.randomUUID().toString()
        spManager.putString(KEY_SESSION_ID, sessionId)
        return sessionId
    }

    companion object {
        private const val KEY_SESSION_ID = "SessionId"
    }
}
