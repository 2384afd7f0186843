/*
 * Wraps a typed request with app, client, user and session identifiers copied from AppDataCache
 * when the message is built. A missing app or user value becomes an empty string, and a missing
 * client gives -1.
 */
package com.caltedor.android.model

import app.session.AppDataCache
import ej.c_2

class RequestMessage<T> {
    @c_2("AppId") var appId: String? =  AppDataCache.currentApp?.id ?: ""
    @c_2("ClientId") var clientId: Long = AppDataCache.currentClient?.id ?: -1L
    val ClientPlatform: Int = 2
    val ClientVersion: String? = "5.9.2.504"
    var UserId: String? = AppDataCache.currentUser?.id ?: ""
    var UserName: String? =  AppDataCache.currentUser?.name ?: ""
    @c_2("Request")
    var request: T? = null
    @c_2("DeviceSessionId")
    var sessionID: String? = AppDataCache.pendingToken
}
