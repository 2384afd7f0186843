/*
 * Lists UI schemas as menu rows, each with a title and a rounded initials avatar built from that
 * title. Taps go through a ClickDispatcher given the row holder and this adapter, and a list
 * holding a single schema clicks its own row as it binds. setSchemas sets the list, which is read
 * by reference; until one is set, the menu is empty.
 */
package app.ui.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import app.customview.ModelRequests
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caltedor.android.R
import com.caltedor.android.model.UISchema

class SchemaMenuAdapter(private val activity: Activity,
                        val listener: OnSchemaClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private var schemas: MutableList<UISchema>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuItemHolder(inflater.inflate(R.layout.item_view_menu, parent, false))
    }

    override fun getItemCount(): Int {
        return if (schemas == null) 0 else schemas!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val typedHolder = holder as MenuItemHolder

        // The bound schema is stored on the holder, which is handed to ClickDispatcher below.
        typedHolder.schema = (if (schemas == null) null else schemas!![position])

        // A schema without a title, or no schema at all, shows an empty title.
        val title = typedHolder.schema?.title ?: ""

        typedHolder.titleView.text = title
        typedHolder.itemView.setOnClickListener(ClickDispatcher(typedHolder, this))

        // A single menu entry is opened right away.
        if(itemCount == 1 && typedHolder.adapterPosition == defaultIndex) {
            // Because this runs on every bind, the single row is clicked again each time it is
            // rebound.
            typedHolder.itemView.performClick()
        }

        // Get avatar image from title text.
        val avatar = ImageUtils.makeInitialsAvatar(activity,
                                                    typedHolder.schema?.title,
                                                    AppUtils.getColorPrimary(activity),
                                                    ContextCompat.getColor(activity,
                                                                            R.color.transparent),
                                                    2)

        // Load initials avatar image.
        Glide.with(typedHolder.iconView)
            .load(avatar)
            .apply(ModelRequests.buildModelRequest(avatar)
                            .signature(com.bumptech.glide.signature.ObjectKey(avatar))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(RoundedCorners(
                                AppUtils.dpToPx(activity, 8f))))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(typedHolder.iconView)

    }

    /**
     * Row views are looked up once per holder. schema is replaced on every bind and is null only
     * when no list is set.
     */
    inner class MenuItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: AppCompatTextView = itemView.findViewById(R.id.textViewName)
        val iconView: ImageView = itemView.findViewById(R.id.imageView2)
        var schema: UISchema? = null

    }

    interface OnSchemaClickListener{

        fun onSchemaClick(schema: UISchema)

    }

    /**
     * Stores the list by reference and does not notify, so rows change only when the adapter is
     * next notified or rebinds.
     */
    fun setSchemas(schemas: MutableList<UISchema>) {
        this.schemas = schemas
    }

    companion object {

        /**
         * Position of the row that is clicked automatically when it is the only one.
         */
        const val defaultIndex = 0
    }

}
