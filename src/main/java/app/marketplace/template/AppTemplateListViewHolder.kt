/*
 * Holds the views of one template list row, looked up once when the holder is created. It also
 * caches green and red text colors and two fonts from the holder's context, so binding code reuses
 * them instead of resolving them for every item.
 */
package app.marketplace.template

import android.graphics.Typeface
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.AppTemplate

class AppTemplateListViewHolder(view : View,viewType: Int) : DataViewHolder<AppTemplate>(view, viewType) {

    /**
     * Each ID must exist in the inflated layout, since the result goes into a non-null property
     * and a missing view makes construction fail.
     */
    val icon: AppCompatImageView = view.findViewById(R.id.templateIconIv)
    val title: AppCompatTextView = view.findViewById(R.id.templateTitle)
    val description: AppCompatTextView = view.findViewById(R.id.templateDescription)
    val ratingBar: RatingBar = view.findViewById(R.id.ratingBar)
    val ratings: AppCompatTextView = view.findViewById(R.id.templateRatings)
    val priceStatus: AppCompatTextView = view.findViewById(R.id.templatePriceStatus)
    val downloads: AppCompatTextView = view.findViewById(R.id.templateDownloads)

    val greenColor = ContextCompat.getColor(getContext(), R.color.textColorGreen)
    val redColor = ContextCompat.getColor(getContext(), R.color.textColorRed)

    /**
     * Fonts are nullable because ResourcesCompat.getFont may return null.
     */
    val boldTypeface: Typeface? = ResourcesCompat.getFont(getContext(), R.font.roboto_medium)
    val regularTypeface: Typeface? = ResourcesCompat.getFont(getContext(), R.font.roboto)

    val cornerRadius = 16
    companion object {
        const val DEFAULT_STATE = 0
    }

}
