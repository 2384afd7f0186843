package helper

import android.content.Context
import com.caltedor.android.R

/**
 * Display text of a record status: 2 active, 1 inactive, 5 checked in, 6 checked out; "" for any
 * other status.
 */
fun getStatusText(context: Context, status: Int): String = when (status) {
    2 -> context.getString(R.string.active)
    1 -> context.getString(R.string.inactive)
    5 -> context.getString(R.string.checked_in)
    6 -> context.getString(R.string.checked_out)
    else -> ""
}
