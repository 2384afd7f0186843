/*
 * Feeds the place marker screen's hierarchy title from view model updates. The kind passed at
 * construction fixes the branch for the observer's lifetime: kind 0 handles search results, and
 * any other kind treats the value as a loading flag.
 */
package observers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.event.ErrorResult
import app.event.SuccessResult
import app.layoutmap.RecordLinkSpan
import app.ui.util.buildDisplayName
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity

/**
 * Observer of ViewPlaceMarkerActivity's view model; kind 0 takes the parent hierarchy search
 * result and shows each parent record as a link after the "located in" title, kind 1 takes the
 * hierarchy loading flag and hides the title while it loads.
 */
class LayoutObserver(private val activity: ViewPlaceMarkerActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val title = activity.findViewById<TextView>(R.id.hierarchyTitleTv)
        // In the loading branch, only Boolean true hides the title, and false, null or anything
        // else shows it. INVISIBLE keeps the title's space in the layout.
        when (kind) {
            0 -> when (value) {
                is SuccessResult<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val parents = value.data as? List<PagingItem> ?: return
                    // Starts from the title's current text. For example, "Located in" with parents
                    // whose display names are A and B becomes "Located in > A > B", with A and B
                    // as links.
                    val text = SpannableStringBuilder(title.text)
                    val linkColor = title.currentTextColor
                    for (item in parents) {
                        text.append(" > ")
                        // start is taken after the separator, so the link span covers only the
                        // name.
                        val start = text.length
                        text.append(item.buildDisplayName(activity))
                        text.setSpan(RecordLinkSpan(item, activity, linkColor, linkColor, title.typeface),
                            start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    title.text = text
                    title.movementMethod = LinkMovementMethod.getInstance()
                }
                is ErrorResult -> Toast.makeText(activity, value.exception.getLocalizedMessage(activity),
                    Toast.LENGTH_SHORT).show()
            }
            else -> title.visibility = if (value == true) View.INVISIBLE else View.VISIBLE
        }
    }
}
