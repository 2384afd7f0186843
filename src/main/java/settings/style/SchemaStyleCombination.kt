/*
 * Pairs a style's display name with its tab and section style numbers.
 */
package settings.style

data class SchemaStyleCombination(

    val styleName: String,
    val tabStyle: Int,
    val sectionStyle: Int
)
