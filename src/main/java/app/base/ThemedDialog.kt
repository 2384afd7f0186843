package app.base

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The window of a dialog fragment that inflates its own view, in the fragment's theme.
 */
open class ThemedDialog(context: Context, theme: Int) : AppCompatDialog(context, theme)
