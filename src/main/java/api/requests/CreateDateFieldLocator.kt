package api.requests

import app.form.FieldUtils.normalizeFieldName
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema

/**
 * Finds whether CreateDate and CreatedBy fields are visible.
 * If additionalFields is provided, searches only there (these take precedence).
 * Otherwise, searches in uiSchema.fields.
 *
 * @param additionalFields Current fields being displayed (optional)
 * @param uiSchema The template's UI schema
 * @return CreateDateAndCreatedByVisibilityData indicating field visibility
 */
fun findCreateDateAndCreatedByVisibility(
    additionalFields: List<UIField>?,
    uiSchema: UISchema,
): CreateDateAndCreatedByVisibilityData {

    // If additionalFields is provided and not empty, search only there
    val isCreatedDateVisible: Boolean
    // Both values are assigned exactly once in either branch, so they can stay val.
    val isCreatedByVisible: Boolean

    // A non-empty list wins outright, so the schema is ignored even when neither field appears in
    // it.
    if (!additionalFields.isNullOrEmpty()) {
        isCreatedDateVisible =
            additionalFields.firstOrNull {
                // Here gridVisible is not checked: being in the displayed list alone counts as
                // visible.
                it.controlType == 99 &&
                        normalizeFieldName(it) ==
                        "CreateDate"
            } != null
        isCreatedByVisible =
            additionalFields.firstOrNull {
                it.controlType == 99 &&
                        normalizeFieldName(it) ==
                        "CreatedBy"
            } != null
    } else {
        // additionalFields is null or empty, search in uiSchema.fields
        isCreatedDateVisible =
            uiSchema.fields?.firstOrNull {
                // The schema path needs gridVisible, control type 99 and a matching normalized
                // name together.
                it.gridVisible &&
                        it.controlType ==
                        99 &&
                        normalizeFieldName(it) ==
                        "CreateDate"
            } != null
        // A null fields list gives null from firstOrNull, which compares unequal to null only when
        // found, so it yields false.
        isCreatedByVisible =
            uiSchema.fields?.firstOrNull {
                it.gridVisible &&
                        it.controlType ==
                        99 &&
                        normalizeFieldName(it) ==
                        "CreatedBy"
            } != null
    }

    // Each flag is independent; duplicates change nothing, since only the first match is checked.
    return CreateDateAndCreatedByVisibilityData(
        isCreatedDateVisible = isCreatedDateVisible,
        isCreatedByVisible = isCreatedByVisible,
    )
}
