/*
 * Inserts one trigger log through the repository DAO; true when the insert returns a value above
 * zero.
 */
package app.repository

import com.caltedor.android.model.workflow.TriggerLog

internal class SaveTriggerLogLambda(private val mainRepository: MainRepository,
                                    private val log: TriggerLog) {
    suspend operator fun invoke(): Boolean = mainRepository.dao.insertTriggerLog(log) > 0
}
