/*
 * Signals a missing client and keeps its ID for callers.
 */
package com.caltedor.android.model

class ClientNotFoundException(
    val clientID: Long
) : Exception("client not found : $clientID")
