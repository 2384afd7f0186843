/*
 * One style row: its type, title, chosen combination and spinner index.
 */
package settings.style

data class StyleSelectionItem(
    val typeId: String,
    val title: String?,
    var schemaStyleCombination: SchemaStyleCombination?,
    var selectedPosition: Int
)
