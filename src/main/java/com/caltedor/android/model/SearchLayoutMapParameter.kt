/*
 * Bundles a query string with a client id, app id and type id.
 */
package com.caltedor.android.model

class SearchLayoutMapParameter(
    val query: String,
    val clientId : Long,
    val appId : String,
    val typeId : String,
)
