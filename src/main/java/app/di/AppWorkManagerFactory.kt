/*
 * Builds WorkManager workers whose constructors need injected collaborators, which WorkManager's
 * default reflection-based creation cannot supply. The single injected instance holds all the
 * dependencies and hands each worker the subset it needs when WorkManager asks for it by fully
 * qualified class name. Names it does not recognise yield null, so a delegating factory or
 * WorkManager's default creation can handle them instead. WorkerFactoryRegistry wraps this factory
 * in a DelegatingWorkerFactory.
 */
package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.couch.CouchRepository
import app.data.notifications.NotificationQueueManager
import app.domain.usecase.AddNotificationQueue
import app.domain.usecase.GetSearchNotification
import app.domain.user.UpdateSubscriptions
import location.check.GetLocationInformationUseCase
import app.remoteconfig.FetchFirebaseRemoteConfig
import app.repository.FileRepository
import app.schedule.RetrieveScheduleEvents
import app.schedule.RetrieveSchedulesUseCase
import app.session.PreferencesStore
import app.sync.SyncManager
import app.upload2.UploadVideo
import app.workflow.Logger
import com.caltedor.android.bll.location.FirebaseRemoteConfigWorker
import com.caltedor.android.bll.location.LocationWorker
import com.caltedor.android.notification.AppNotificationWorker
import com.caltedor.android.notification.ScheduleSearchWorker
import com.caltedor.android.notification.SyncNotificationWorker
import com.caltedor.android.notification.processing.ProcessNotificationWorker
import com.caltedor.android.sync.SyncDataWorker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The factory stores each dependency in a field, and the class is a singleton, so every worker of
 * a given type receives the same dependency instances.
 */
@Singleton
class AppWorkManagerFactory @Inject constructor(
    private val spManager: PreferencesStore,
    private val getSearchNotification: GetSearchNotification,
    private val retreiveSchedules : RetrieveSchedulesUseCase,
    private val retrieveScheduleEvents: RetrieveScheduleEvents,
    private val addNotificationQueue: AddNotificationQueue,
    private val queueManager: NotificationQueueManager,
    private val syncManager: SyncManager,
    private val fileRepo: FileRepository,
    private val couchRepo: CouchRepository,
    private val uploadVideo: UploadVideo,
    private val updateSubscriptions: UpdateSubscriptions,
    private val getLocationInformation: GetLocationInformationUseCase,
    private val fetchFirebaseRemoteConfig: FetchFirebaseRemoteConfig,

) : WorkerFactory() {

    /**
     * WorkManager calls this for each run of a worker. A fresh worker object is built every time,
     * while the dependencies passed in stay the same across calls.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        Logger.debug(TAG_DEBUG, "called $workerClassName")

        // Matches on the fully qualified name taken from each worker's Class, so the names stay
        // correct if a worker is renamed or moved to another package. Any worker class not listed
        // here falls to the else branch and gets null.
        return when (workerClassName) {

            AppNotificationWorker::class.java.name ->
                AppNotificationWorker(
                    context = appContext,
                    workerParams = workerParameters,
                    pref = spManager,
                    addNotificationQueue = addNotificationQueue
                )

            SyncNotificationWorker::class.java.name ->
               SyncNotificationWorker(
                    context = appContext,
                    workerParams = workerParameters,
                    pref = spManager,
                    getSearchNotification = getSearchNotification
                )

            ScheduleSearchWorker::class.java.name ->
                ScheduleSearchWorker(
                    context= appContext,
                    workerParams = workerParameters,
                    retrieveScheduleEvents=retrieveScheduleEvents,
                    retrieveSchedules= retreiveSchedules
                )
            ProcessNotificationWorker::class.java.name ->
                ProcessNotificationWorker(
                    context = appContext,
                    params = workerParameters,
                    queueManager = queueManager
                )
            // SyncDataWorker takes the widest set of collaborators: sync, file and couch
            // repositories, video upload and subscription updates.
            SyncDataWorker::class.java.name ->
                SyncDataWorker(
                    appContext = appContext,
                    workerParams = workerParameters,
                    syncManager = syncManager,
                    fileRepository = fileRepo,
                    couchRepository = couchRepo,
                    uploadVideo = uploadVideo,
                    updateSubscriptions = updateSubscriptions,
                )

            LocationWorker::class.java.name -> {
                LocationWorker(appContext, workerParameters, getLocationInformation)
            }
            FirebaseRemoteConfigWorker::class.java.name ->{
                FirebaseRemoteConfigWorker(appContext,workerParameters,fetchFirebaseRemoteConfig)
            }

            else ->                 null

        }

    }

    companion object {
        private const val TAG_DEBUG = "AppWorkManagerFactory"

        /**
         * Holds the simple names, without package, of five of the seven worker types built in
         * createWorker. createWorker does not read this array.
         */
        @JvmField
        val workerClassNames = arrayOf(
            "SyncNotificationWorker",
            "ScheduleSearchWorker",
            "ProcessNotificationWorker",
            "AppNotificationWorker",
            "SyncDataWorker"
        )
    }


}
