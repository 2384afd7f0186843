/*
 * Renders a list of FileProperty rows, with one view type per property subclass. getItemViewType
 * maps each item's subclass to an int id, onCreateViewHolder builds the matching holder for that
 * id, and onBindViewHolder fills the holder from the item. propertyList is shared, mutable state:
 * replaceProperty swaps items in it, and text watchers write into its items while the user types.
 * replaceProperty replaces and notifies only the first item of the given subclass.
 */
package fileproperty

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.repository.FileIconMapper
import app.ui.holder.DescriptionViewHolder
import app.ui.holder.FileCategoryViewHolder
import app.ui.holder.FileNameViewHolder
import app.ui.holder.ImageEditViewHolder
import app.ui.holder.SharingLevelViewHolder
import app.workflow.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.model.BasicMeta
import com.caltedor.android.model.Description
import com.caltedor.android.model.FileCategory
import com.caltedor.android.model.FileName
import com.caltedor.android.model.FileProperty
import com.caltedor.android.model.SharingLevel
import java.io.File
import java.util.UUID

class PropertyAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The same ids are produced by getItemViewType and consumed by onCreateViewHolder, so they
         * must stay distinct.
         */
        private const val FILE_BASIC_META = 1
        private const val FILE_NAME = 2
        private const val FILE_DESCRIPTION = 3
        private const val FILE_CATEGORY = 4
        private const val FILE_SHARING_LEVEL = 5
    }

    /**
     * Changing this list directly does not notify the RecyclerView; replaceProperty does send a
     * notification.
     */
    val propertyList: ArrayList<FileProperty> by lazy { ArrayList<FileProperty>() }

    override fun getItemCount(): Int {
        return propertyList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, which compiles only if these five subclasses cover every
        // FileProperty, as they would for a sealed type.
        return when (val property = propertyList[position]) {
            is BasicMeta -> FILE_BASIC_META
            is FileName -> FILE_NAME
            is FileCategory -> FILE_CATEGORY
            is Description -> FILE_DESCRIPTION
            is SharingLevel -> FILE_SHARING_LEVEL
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException for any holder that is not an IndexedViewHolder.
        holder as IndexedViewHolder
        val property = propertyList[position]
        when (holder) {
            is ImageEditViewHolder -> {
                holder.data = property as BasicMeta
                // Sizes above 1024 KB are shown in MB. For example, 2048 becomes 2.0 through
                // file_size_mb, while exactly 1024 stays in KB.
                val fileSizeInKb = if (property.cloudFile.sizeInKB > 1024) holder.context.getString(
                    R.string.file_size_mb,
                    property.cloudFile.sizeInKB / 1024.0f
                )
                else holder.context.getString(
                    R.string.file_size_kb,
                    property.cloudFile.sizeInKB
                )
                holder.itemView.findViewById<TextView>(R.id.fileSizeTextView).text = fileSizeInKb

                val fileResource = property.cloudFile.extension.let {
                    FileIconMapper.iconForExtension(it)
                }



                // Ends up null when there is no path or when the file no longer exists on disk.
                val file = property.cloudFile.filePath?.let {
                    File(it)
                }?.let { if (it.exists()) it else null }

                val mimeType = property.cloudFile.fileType
                holder.itemView.findViewById<ImageView>(R.id.fileImageView).apply {

                    // The check is case-insensitive, so a type like IMAGE/PNG matches. Non-image
                    // types and missing files fall back to the icon for the file's extension.
                    if (mimeType != null && mimeType.contains("image", true) && file != null) {
                        Glide.with(this)
                            .load(file)
                            .apply(RequestOptions().placeholder(R.drawable.photo_placeholder))
                            .into(this)
                    } else {
                        this.setImageResource(fileResource)
                    }
                }
            }
            is FileNameViewHolder -> {
                val fileName = property as FileName
                holder.data = fileName
                // Text the user types in this field is saved into propertyList through the
                // holder's watcher.
                holder.itemView.findViewById<AppCompatEditText>(R.id.nameTextView).setText(fileName.name)
                //set the position of the watcher
                holder.watcher.position = holder.adapterPosition
            }
            is DescriptionViewHolder -> {
                val description = property as Description
                holder.data = description
                holder.itemView.findViewById<TextView>(R.id.titleTextView).text =
                    holder.context.getText(R.string.description)
                holder.itemView.findViewById<AppCompatEditText>(R.id.descriptionTextView)
                    .setText(description.description)
                //set the position of the watcher
                holder.watcher.position = holder.adapterPosition
            }
            is FileCategoryViewHolder -> {
                val category = property as FileCategory
                holder.data = category
                // A blank category hides the group and shows the write prompt instead. Exactly one
                // of the two is visible at a time.
                holder.itemView.findViewById<Group>(R.id.group).visibility =
                    if (category.category.isBlank())
                        View.GONE
                    else
                        View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.writeDescriptionTextView).visibility =
                    if (category.category.isBlank())
                        View.VISIBLE
                    else View.GONE
                holder.itemView.findViewById<TextView>(R.id.descriptionTextView).text = category.category
            }
            is SharingLevelViewHolder -> {
                val sharingLevel = property as SharingLevel
                holder.data = sharingLevel
                holder.itemView.findViewById<TextView>(R.id.descriptionTextView).setText(
                    when (sharingLevel.sharingLevel) {
                        // Levels 0 and 1, and any unknown value, show the private text. For
                        // example, 3 shows share_withing_client.
                        0, 1 -> R.string.share_private
                        2 -> R.string.share_withing_app
                        3 -> R.string.share_withing_client
                        else -> R.string.share_private
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            FILE_NAME -> {
                FileNameViewHolder(
                    layoutInflater.inflate(R.layout.item_file_name, parent, false),
                    viewType,
                    PropertyTextWatcher()
                )
            }
            FILE_DESCRIPTION -> {
                DescriptionViewHolder(
                    layoutInflater.inflate(R.layout.item_description, parent, false),
                    viewType,
                    PropertyTextWatcher()
                )
            }
            FILE_CATEGORY -> {
                FileCategoryViewHolder(
                    layoutInflater.inflate(R.layout.item_file_category, parent, false),
                    viewType
                )
            }
            FILE_BASIC_META -> {
                ImageEditViewHolder(
                    layoutInflater.inflate(R.layout.item_file_basic_meta, parent, false),
                    viewType
                )
            }
            FILE_SHARING_LEVEL -> {
                SharingLevelViewHolder(
                    layoutInflater.inflate(R.layout.item_sharing_label, parent, false),
                    viewType
                )
            }
            else -> {
                // Reached only for an id that getItemViewType never returns.
                throw Resources.NotFoundException("view type not found")
            }
        }
        // Every holder gets the same listener, so clicks from all rows reach one handler.
        viewHolder.listener = listener
        return viewHolder
    }

    fun replaceProperty(new: FileProperty) {
        val propertyList = propertyList
        // This holds the last index. On an empty list the range 0..-1 is empty, so nothing happens
        // and the new item is not added.
        val size = propertyList.size - 1
        for (i in 0..size) {
            // Items are matched only by their subclass, never by their content.
            val conditionCheck = when (new) {
                is BasicMeta -> {
                    propertyList[i] is BasicMeta
                }
                is FileName -> {
                    propertyList[i] is FileName
                }
                is FileCategory -> {
                    propertyList[i] is FileCategory
                }
                is Description -> {
                    propertyList[i] is Description
                }
                is SharingLevel -> {
                    propertyList[i] is SharingLevel
                }
            }
            if (conditionCheck) {
                this.propertyList[i] = new
                notifyItemChanged(i)
                // Stops at the first match, so any later item of the same subclass is left
                // unchanged.
                break
            }
        }
    }

    inner class PropertyTextWatcher : TextWatcher {
        /**
         * Assigned in onBindViewHolder. Until the first bind it points at index 0.
         */
        var position: Int = 0
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Edits the property object in place without calling notify, so the row is not rebound
            // while the user types.
            propertyList[position].apply {
                when (this) {
                    is FileName -> {
                        // When AppUtils.isNullOrEmpty reports the text as empty, the stored name
                        // becomes a random UUID, even though the field on screen shows nothing.
                        this.name = if (AppUtils.isNullOrEmpty(s.toString())) UUID.randomUUID().toString()
                        else s.toString()
                    }
                    is Description -> {
                        this.description = s.toString()
                    }
                    else -> {}
                }
            }
        }

    }
}
