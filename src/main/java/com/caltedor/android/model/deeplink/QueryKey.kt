/*
 * Defines the query parameter names for deep link Uris; the template and sign-up keys are all
 * lowercase while the others use camel case.
 */
package com.caltedor.android.model.deeplink

object QueryKey {
    const val ACTION = "action"

    const val CLIENT_ID = "clientId"
    const val USER_ID = "userId"
    const val APP_ID = "appId"
    const val RECORD_ID = "recordId"
    const val RECORD_FORM_ID = "recordTypeId"
    const val SCHEDULE_ID = "scheduleId"

    const val TRIGGERED_DATE_TIME = "triggerDateTime"

    const val TEMPLATE_REF_ID = "templaterefid"
    const val IS_SIGN_UP = "issignup"
}
