/*
 * Room migration from schema version 1 to 2 that alters no tables and instead clears the
 * preference and auth stores. It blocks the migration thread until both finish.
 */
package app.main

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.auth.AuthStore
import app.workflow.PrefsStore
import kotlinx.coroutines.runBlocking

class V2MigrationStep(private val prefAction : PrefsStore, private val authRepo : AuthStore) : Migration(1,2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        runBlocking {
            prefAction.clear()
            authRepo.clear()
        }
    }
}
