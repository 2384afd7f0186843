/*
 * A closed set of choices that decides which label list FormatDropdownDialog shows.
 */
package app.editor

sealed class FormatOption {
    object HeadingOption : FormatOption()
    object FontSizeOption : FormatOption()
    object FontTypeOption : FormatOption()
}
