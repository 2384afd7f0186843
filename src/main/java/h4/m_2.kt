package h4

import android.content.Context
import androidx.work.Operation
import androidx.work.WorkManager
import g4.j_2

/** The app's WorkManager: [d] gets it for a context, [a] enqueues a request. */
class m_2(private val workManager: WorkManager) {

    fun a(request: j_2): Operation = workManager.enqueue(request.request)

    companion object {
        @JvmStatic
        fun d(context: Context): m_2 = m_2(WorkManager.getInstance(context))
    }
}
