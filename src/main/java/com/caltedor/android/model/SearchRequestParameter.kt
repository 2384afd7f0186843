/*
 * Bundles a request parameter with the client and app identifiers.
 */
package com.caltedor.android.model

class SearchRequestParameter constructor(
    val requestParameter: RequestParameter,
    val clientId:Long,
    val appId:String,
)
