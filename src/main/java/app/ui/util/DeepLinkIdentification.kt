package app.ui.util

import app.session.AppDataCache
import com.caltedor.android.model.deeplink.DeepLinkType

/** The client and app a deep link points into: record and schedule links carry one, the others none. */
fun getDeepLinkAppIdentification(deepLinkType: DeepLinkType): AppDataCache.AppIdentification? =
    when (deepLinkType) {
        is DeepLinkType.RecordDetails -> deepLinkType.appIdentification
        is DeepLinkType.ScheduleDetails -> deepLinkType.appIdentification
        else -> null
    }
