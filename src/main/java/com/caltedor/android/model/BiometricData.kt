/*
 * Mutable biometric record whose finger list and face map start empty, with faces keyed by
 * integer.
 */
package com.caltedor.android.model

import com.caltedor.datamodel.FingerData

data class BiometricData(
    var biometricId: String? = null,
    var renewRequired: Boolean = false,
    val fingerprintData: ArrayList<FingerData> = ArrayList(),
    val faceImages: HashMap<Int, FaceData> = HashMap()
)
