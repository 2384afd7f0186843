package g4

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest

/** A one-off work request for WorkManager. */
class j_2(val request: OneTimeWorkRequest) {

    /** Collects the worker class, tags ([c]) and constraints ([b].j); [a] builds the request. */
    class a_2(private val workerClass: Class<out ListenableWorker>) {
        @JvmField
        val c: MutableSet<String> = LinkedHashSet()

        @JvmField
        val b = Spec()

        fun a(): j_2 {
            val builder = OneTimeWorkRequest.Builder(workerClass)
            c.forEach { builder.addTag(it) }
            b.j?.let { builder.setConstraints(it.constraints) }
            return j_2(builder.build())
        }
    }

    class Spec {
        @JvmField
        var j: b_2? = null
    }
}
