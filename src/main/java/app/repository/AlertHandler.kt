/*
 * Contract for processing one AlertServerModel inside a coroutine, since handleAlert suspends.
 */
package app.repository

import com.caltedor.android.model.AlertServerModel

interface AlertHandler {
    suspend fun handleAlert(alert: AlertServerModel)
}
