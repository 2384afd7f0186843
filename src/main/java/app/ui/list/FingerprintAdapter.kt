/*
 * Shows a list of captured fingers, each as a name and an image. WSQ files are decoded into a
 * bitmap during binding, other files load through Glide with the fingerprint drawable as
 * placeholder, and rows without a path show that drawable alone. Rows come only from replaceFiles.
 */
package app.ui.list

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.datamodel.FingerData
import com.caltedor.datamodel.FingerDataTypes
import com.gemalto.wsq.Native
import java.io.File

class FingerprintAdapter(activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    private val files: ArrayList<FingerData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FingerprintAdapter.FingerprintHolder(inflater.inflate(R.layout.item_fingerprint, parent, false))
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as FingerprintHolder

        val fingerData = files[position]

        holder.let {
            it.titleView?.text = fingerData.getNameOfFinger(it.itemView.context)
        }

        if (!fingerData.filePath.isNullOrEmpty()) {

            // WSQ files bypass Glide and are decoded by the native library into an int array.
            if (fingerData.dataType == FingerDataTypes.WSQ) {

                holder.imageView?.let {

                    val imageData = Native.decodeWSQFile(fingerData.filePath)

                    // The first two entries are read as header values, so a null or shorter result
                    // leaves the image cleared to a null bitmap.
                    val bitmap: Bitmap? = if (imageData != null && imageData.size >= 2) {

                        val width = imageData[0]
                        val height = width

                        // Pixels start at offset 2. imageData[0] is passed as both stride and
                        // width, and imageData[1] as height, so the array needs those two entries
                        // plus that many pixels.
                        Bitmap.createBitmap(
                            imageData, 2, width, height, imageData[1],
                            Bitmap.Config.ARGB_8888
                        ).apply {
                            setHasAlpha(false)
                        }

                    } else null

                    it.setImageBitmap(bitmap)
                }

            } else {

                holder.imageView?.let {

                    // Disk caching is off, so a file rewritten at the same path is read again
                    // rather than served from Glide's disk cache. The placeholder shows while
                    // loading.
                    Glide.with(it)
                        .asDrawable()
                        .load(File(fingerData.filePath ?: ""))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.fingerprint)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(it)
                }

            }

        } else {

            holder.imageView?.let {

                Glide.with(it)
                    .load(R.drawable.fingerprint)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(it)

            }
        }

    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach the rows.
     */
    fun replaceFiles(_files: ArrayList<FingerData>) {
        files.clear()
        notifyDataSetChanged()
        files.addAll(_files)
    }

    class FingerprintHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views may be null when the layout lacks the id, and binding then skips them.
         */
        val imageView: ImageView? = itemView.findViewById(R.id.iv)
        val titleView: TextView? = itemView.findViewById(R.id.tv)

    }

}
