package app.controls

import androidx.compose.ui.graphics.Color

/** Colour of the thin round outline drawn around display images. */
val BorderColor = Color(0xFFDDDDDD)
