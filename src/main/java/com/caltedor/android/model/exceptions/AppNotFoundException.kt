/*
 * Server exception that also keeps the id of the app it concerns.
 */
package com.caltedor.android.model.exceptions

class AppNotFoundException(message: String,val appId:String):ServerException(message)
