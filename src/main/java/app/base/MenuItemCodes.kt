package app.base

import com.caltedor.android.model.DynamicMenuItem

// Kotlin call form of the menu click code that AppUtilsKt holds as a static method.

fun DynamicMenuItem.menuItemCode(): Int = AppUtilsKt.menuItemCode(this)
