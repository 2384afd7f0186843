package app.controls

/**
 * Data class for multi choice view
 * @property data - ArrayList<StyledText>
 */
data class MultiChoiceViewData(
    val data: ArrayList<StyledText>
)
