package app.theme

import androidx.compose.ui.graphics.Color

/** Primary text colour of the compose screens (the default text colour, #212121). */
val PrimaryTextColor = Color(0xFF212121)
