/*
 * Converts between positions and style numbers: sections map positions 0–3 to styles 1–4, and tabs
 * map 0–2 to 1–3; any other input yields style 1 or position 0.
 */
@file:JvmName("StyleKt")

package com.caltedor.android.model.styles

fun getSectionStyleByPosition(position: Int): Int {
    return when (position) {
        1 -> 2
        2 -> 3
        3 -> 4
        else -> 1
    }
}

/**
 * For example, style 1 and an unknown style 9 both give position 0.
 */
fun getPositionBySectionStyle(sectionStyle: Int): Int {
    return when (sectionStyle) {
        2 -> 1
        3 -> 2
        4 -> 3
        else -> 0
    }
}

fun getTabStyleByPosition(position: Int): Int {
    return when (position) {
        1 -> 2
        2 -> 3
        else -> 1
    }
}

fun getPositionByTabStyle(tabStyle: Int): Int {
    return when (tabStyle) {
        2 -> 1
        3 -> 2
        else -> 0
    }
}
