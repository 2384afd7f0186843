package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an EditTextDialog shows: its title, the text to start from and the hint; the entered text
 * is reported back with [requestCode].
 */
@Parcelize
data class ParamEditTextArgs(
    val requestCode: Int,
    val title: String?,
    val filledText: String?,
    val hint: String? = null
) : Parcelable
