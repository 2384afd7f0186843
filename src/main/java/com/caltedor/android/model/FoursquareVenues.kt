/*
 * Top-level holder: meta with an integer code and request id, plus a response wrapping a nullable
 * venue list.
 */
package com.caltedor.android.model

class FoursquareVenues {
    var meta: FSMeta? = null
    var response: FSResponse? = null

    class FSResponse {
        var venues: ArrayList<FoursquareVenue>? = null
    }

    class FSMeta {
        var code: Int = 0
        var requestId: String? = ""
    }
}
