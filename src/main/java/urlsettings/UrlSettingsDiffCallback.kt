/*
 * Lets AsyncListDiffer treat two UrlSettings as one row when their ids match, and as unchanged
 * when equals holds.
 */
package urlsettings

import androidx.recyclerview.widget.DiffUtil
import com.caltedor.android.model.UrlSettings

class UrlSettingsDiffCallback : DiffUtil.ItemCallback<UrlSettings>() {
    override fun areItemsTheSame(oldItem: UrlSettings, newItem: UrlSettings): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UrlSettings, newItem: UrlSettings): Boolean {
        return oldItem == newItem
    }
}
