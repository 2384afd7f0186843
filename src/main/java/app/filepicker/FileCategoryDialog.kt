/*
 * Shows a themed picker of three file categories plus a separate record-files toggle, built from
 * the fragment arguments. onCreate reads the category code and record flag into fileCategoryParam
 * and builds the categories list with the matching entry marked selected. onViewCreated then wires
 * the buttons and hands that list to CategoryAdapter, which renders each row's text, icon and
 * check state. Both fileCategoryParam and categories are filled in onCreate, so it must run before
 * any view binding. A host context implementing FileCategoryListener is kept as listener between
 * attach and detach.
 */
package app.filepicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ThemedBaseFragment
import app.callback.RowClickListener
import com.caltedor.android.R
import com.caltedor.android.R.id as StethoViewIds

class FileCategoryDialog : ThemedBaseFragment() {
    companion object{
        const val DEFAULT_CODE = 0
    }
    data class FileCategoryParam(
        var category: Int,
        var isRecordFiles: Boolean
    )

    /**
     * Set in onCreate; because it is lateinit, reading it before onCreate has run throws.
     */
    lateinit var fileCategoryParam: FileCategoryParam
    var listener: FileCategoryListener? = null
    /**
     * Filled once in onCreate and read by CategoryAdapter by position, so list order is row order.
     */
    val categories = arrayListOf<FileCategory>()
    /**
     * isSelected is a var, so a row's check state can change without rebuilding the entry.
     */
    data class FileCategory(val category: Int, val text: String, val icon: Int, var isSelected: Boolean)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the hosting context implements the interface; otherwise it
        // stays null.
        if(context is FileCategoryListener)
            listener = context
    }
    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to a detached host.
        listener = null
        super.onDetach()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both fall back to 0 here and to false on the next
        // line, so with no arguments the dialog opens with all files selected and record files
        // off.
        val category = arguments?.getInt("FileCategory") ?: 0
        val isRecordFiles = arguments?.getBoolean("IsRecordFiles") ?: false
        // Each entry's isSelected compares against this code, so exactly one row is checked for
        // codes 0 to 2; a code such as 5 leaves every row unchecked.
        fileCategoryParam = FileCategoryParam(category, isRecordFiles)
        // category 0: all files, 1: images, 2: other files
        categories.add(FileCategory(0, getString(R.string.category_all_files), R.drawable.media_file, fileCategoryParam.category == 0))
        categories.add(FileCategory(1, getString(R.string.category_image_files), R.drawable.media_jpg, fileCategoryParam.category == 1))
        categories.add(FileCategory(2, getString(R.string.category_other_files), R.drawable.unknown_file_icon, fileCategoryParam.category == 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the activity in a ContextThemeWrapper with themeStyle makes the cloned inflater
        // resolve the layout's attributes against that style instead of the activity's own theme.
        return inflater.cloneInContext(ContextThemeWrapper(activity, themeStyle))
            .inflate(R.layout.dialog_repo_search_category_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views get a ButtonClickListener with this fragment and a distinct code: 0 for the
        // done button, 1 for the record-files card.
        requireView().findViewById<AppCompatTextView>(R.id.doneBtn).setOnClickListener(ButtonClickListener(this, 0))
        requireView().findViewById<CardView>(R.id.recordFileItem).setOnClickListener(ButtonClickListener(this, 1))

        // Record-files state is shown by two views together, the check icon's visibility and the
        // circle background, kept in step the same way rows are in onBindViewHolder.
        requireView().findViewById<ImageView>(R.id.recordFileItemSelectedImageView).visibility = if(fileCategoryParam.isRecordFiles) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.recordFileItemSelectedLayout).setBackgroundResource(if(fileCategoryParam.isRecordFiles) R.drawable.settings_item_checkbox_bg_circle else R.drawable.settings_item_uncheckbox_bg_circle)
        requireView().findViewById<RecyclerView>(R.id.fileCategoryRv).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.fileCategoryRv).adapter = CategoryAdapter()
    }
    inner class CategoryAdapter: RecyclerView.Adapter<IndexedViewHolder>(){
        inner class CategoryViewHolder(view: View): IndexedViewHolder(view, 0){
            init {
                view.setOnClickListener(RowClickListener(this@FileCategoryDialog, this, this@CategoryAdapter))
            }
        }
        /**
         * Row count follows the categories list directly, so its three entries give three rows.
         */
        override fun getItemCount(): Int = categories.size

        override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
            // onCreateViewHolder only creates CategoryViewHolder, so this check always passes; a
            // holder of any other type would be left unbound.
            if(holder is CategoryViewHolder){
                val data = categories[position]
                holder.itemView.findViewById<AppCompatTextView>(StethoViewIds.text).text = data.text
                holder.itemView.findViewById<ImageView>(StethoViewIds.icon).setImageResource(data.icon)
                holder.itemView.findViewById<ImageView>(R.id.selectedImageView).visibility = if(data.isSelected) View.VISIBLE else View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.selectedLayout).setBackgroundResource(if(data.isSelected) R.drawable.settings_item_checkbox_bg_circle else R.drawable.settings_item_uncheckbox_bg_circle)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
            // Inflating with attachToRoot false takes layout parameters from parent while leaving
            // attachment to the RecyclerView.
            return CategoryViewHolder(LayoutInflater.from(requireContext()).inflate(R.layout.file_type_item_view, parent, false))
        }

    }

    /**
     * A host implements this to receive a FileCategoryParam; onAttach picks it up automatically
     * when the host context implements it.
     */
    interface FileCategoryListener {
        fun onCategorySelected(category: FileCategoryParam)
    }
}
