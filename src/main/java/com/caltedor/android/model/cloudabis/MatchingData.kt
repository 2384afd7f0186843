/*
 * Pairs a registration ID with a list of finger or face samples; the sealed Finger and Face
 * subclasses fix the element type, so a when over MatchingData covers both capture kinds.
 */
package com.caltedor.android.model.cloudabis

import com.caltedor.android.model.FaceData
import com.caltedor.datamodel.FingerData

import java.util.ArrayList

sealed class MatchingData<T>(
    open val registrationID: String,
    open val data: ArrayList<T>
) {
    class Finger(override val registrationID: String, override val data: ArrayList<FingerData>):
        MatchingData<FingerData>(registrationID, data)

    class Face(override val registrationID: String, override val data: ArrayList<FaceData>):
        MatchingData<FaceData>(registrationID, data)
}
