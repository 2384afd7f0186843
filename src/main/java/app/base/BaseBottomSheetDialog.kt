package app.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet dialog that the app's option sheets create in onCreateDialog, with their theme.
 */
open class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
