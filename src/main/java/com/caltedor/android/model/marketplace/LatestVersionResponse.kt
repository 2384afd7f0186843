/*
 * Holds a template's latest version details: upload date, version code, release notes, item
 * counts, integer status codes and a definition URL.
 */
package com.caltedor.android.model.marketplace

import java.util.Date

data class LatestVersionResponse(
    val Id: Int,
    val UploadedDate: Date?,
    val TemplateId: String?,
    val VersionCode: String?,
    val ReleaseNotes: String?,
    val FormsCount: Int,
    val RolesCount: Int,
    val ConnectorsCount: Int,
    val SampleDataAvailable: Boolean,
    val BiometricModality: Int,
    val ApprovalStatus: Int,
    val TemplateDefinitionJsonUrl: String?
)
