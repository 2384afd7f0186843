package app.locale

import android.content.Context
import app.extensions.getCurrentLocale
import java.util.Locale

/** The locale the context shows texts and dates in. */
fun Context.getLocale(): Locale = resources.configuration.getCurrentLocale()
