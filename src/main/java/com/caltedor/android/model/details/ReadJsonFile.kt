/*
 * Reads the bytes a stream reports as available into one buffer and decodes them with the charset
 * held in a_2.a.
 */
package com.caltedor.android.model.details

import java.io.IOException
import java.io.InputStream

import qp.a_2

object ReadJsonFile {
    fun inputStreamToString(inputStream: InputStream):String?{
        var returnJsonString: String? = null
        try {
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer,0,size)
            val utf8 = a_2.a
            val bf = String(buffer, utf8)
            returnJsonString = bf
        } catch (e: IOException) {
        }
        // Null when an IOException was thrown while sizing or reading; the exception is swallowed.
        return returnJsonString
    }
}
