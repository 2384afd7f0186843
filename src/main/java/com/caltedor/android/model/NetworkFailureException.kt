/*
 * Exception with a message plus a notifySync flag for catch sites to read.
 */
package com.caltedor.android.model

class NetworkFailureException(message: String,
                              val notifySync: Boolean) : Exception(message)
