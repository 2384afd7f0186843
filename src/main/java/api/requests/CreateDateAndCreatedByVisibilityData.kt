package api.requests

/**
 * Represents the visibility of CreateDate and CreatedBy fields in a template.
 *
 * @param isCreatedDateVisible Whether the CreateDate field is visible
 * @param isCreatedByVisible Whether the CreatedBy field is visible
 */
data class CreateDateAndCreatedByVisibilityData(
    val isCreatedDateVisible: Boolean,
    val isCreatedByVisible: Boolean,
)
