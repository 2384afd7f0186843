package app.repository

import app.workflow.Logger
import app.workflow.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InAppUpdateRepoImpl(

		private val prefManager: PrefsStore

		) : InAppUpdateRepository {

	/**
	 * Reads both preferences on the IO dispatcher.
	 */
	override suspend fun getNotifiedInfo(): Boolean {
		return withContext(Dispatchers.IO) {
			val notifiedString = prefManager.getStringFrom("SpGlobalSettings", "inAppUpdateNotified")
			val appVersion = prefManager.getIntFrom("SpGlobalSettings", "notifiedAppVersion", -1)
			// A missing (-1) or older stored version means not notified; otherwise a blank or absent
			// flag is also false.
			if (appVersion == -1 || appVersion != 504) false
			else notifiedString?.takeIf { it.isNotEmpty() }?.toBoolean() ?: false
		}
	}

	override suspend fun setNotifyInfo(value: Boolean) {
		try {
			// Storing fails silently apart from logging, so callers never see the exception.
			withContext(Dispatchers.IO) {
				prefManager.saveStringTo("SpGlobalSettings", "inAppUpdateNotified", value.toString())
				// The version goes under notifiedAppVersion, which reads check.
				prefManager.saveIntTo("SpGlobalSettings", "notifiedAppVersion", 504)
			}
		}
		catch (e: Exception) {
			Logger.errorThrowable("InAppUpdateRepo", e)
		}
	}
}
