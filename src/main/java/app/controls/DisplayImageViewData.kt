package app.controls

/**
 * Data class for [DisplayImageView]
 * @property imagePath - String [Optional]
 * @property displayName - String [Optional]
 */
data class DisplayImageViewData(
    val imagePath: String?,
    val displayName: String?
)
