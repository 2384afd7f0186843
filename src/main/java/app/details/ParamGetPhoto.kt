/*
 * Identifies whose photos GetPhotos loads: a record within an app.
 */
package app.details

data class ParamGetPhoto(
    val recordId: String,
    val appId: String
)
