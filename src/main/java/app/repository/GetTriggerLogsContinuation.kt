package app.repository

import com.caltedor.android.model.workflow.TriggerLog

/**
 * Finds and return [TriggerLog] list object by given id-array
 */
internal class GetTriggerLogsContinuation(private val ids: Array<String>, private val repository: MainRepository) {
    /**
     * Keyed by log id; if ids repeat in the stored rows, the last one wins.
     */
    suspend operator fun invoke(): Map<String, TriggerLog> {
        // An empty id array returns at once without touching the database.
        if (ids.isEmpty())
            return emptyMap()

        return repository.dao.getTriggerLogs(arrayOf(*ids)).orEmpty().associateBy { it.id }
    }

}
