/*
 * Server exception holding the HTTP code that its localized message displays.
 */
package com.caltedor.android.model.exceptions

class HttpServerException(val httpCode:Int,message:String?):ServerException(message)
