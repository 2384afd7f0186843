package app.util

import android.util.Patterns

/** True when the text has the form of an email address. */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
