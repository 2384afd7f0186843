package com.caltedor.android.model

/**
 * How the chosen items of a choice field are drawn: as chips with a colour mark, as plain chips,
 * or as chips filled with the choice colour.
 */
enum class TextColorType {
    Colored,
    Plain,
    Background
}
