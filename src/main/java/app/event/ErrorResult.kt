/*
 * A failed Result carrying its exception; Nothing lets it fit any Result type.
 */
package app.event

data class ErrorResult(@JvmField val exception: Exception) : Result<Nothing>()
