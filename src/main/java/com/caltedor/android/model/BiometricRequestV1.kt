/*
 * Flat request of five strings, carrying biometric data as XML text.
 */
package com.caltedor.android.model

data class BiometricRequestV1(
    val CustomerKey: String,
    val EngineName: String,
    val RegistrationID: String,
    val Format: String,
    val BiometricXml: String,
)
