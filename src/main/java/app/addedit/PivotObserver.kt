/*
 * Observes three kinds of values for a pivot link screen and applies each to the fragment's views,
 * with the constructor's kind deciding how the untyped value is cast. Schema values set the title,
 * paged record lists go to the list's EntityAdapter, and any other kind is read as record-response
 * metadata that drives the loading indicator, the empty or error panel, and toasts. Every branch
 * reaches the views through fragment.view!!, so changes must only arrive while the fragment's view
 * exists.
 */
package app.addedit

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.entity.EntityAdapter
import com.caltedor.android.custom.paging.PagingItem
import androidx.paging.PagedList as PagedResult
import app.paging.RecordResponseMeta
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.UISchema

class PivotObserver(

        private val fragment: PivotLinkFragment,
        private val kind: Int
) : Observer<Any?> {

    /**
     * Values for kind; any other number makes onChanged treat the value as RecordResponseMeta.
     */
    companion object {

        const val SCHEMA = 0
        const val RECORDS = 1
    }

    /**
     * The parameter holds whatever the observed source emits, not only a schema; a value of the
     * wrong type for kind fails its cast with an exception.
     */
    override fun onChanged(uiSchema: Any?) {

        when(kind) {

            SCHEMA -> {

                // A null schema is ignored, leaving the title as it was.
                val schema = uiSchema as UISchema?

                if (schema != null) {

                    // A schema without a title shows the blank-data label inside the link text.
                    val schemaLabel = schema.title ?: fragment.getString(R.string.label_blank_data)

                    fragment.view!!.findViewById<AppCompatTextView>(R.id.tvTitle)
                            .setText(fragment.getString(R.string.link_schema_with, schemaLabel))
                }
            }
            RECORDS -> {

                @Suppress("UNCHECKED_CAST")
                val result = uiSchema as PagedResult<PagingItem>

                // The adapter is cast without a null check, so the list must have an EntityAdapter
                // set before records arrive.
                fragment.view!!.findViewById<RecyclerView>(R.id.pivotTypeList).adapter.let {
                    (it as EntityAdapter).submitList(result)
                }
            }
            else -> {

                val meta = uiSchema as RecordResponseMeta
                val result = meta.status
                // meta.first is used both to scroll the list back to the top and to choose the
                // full message panel over a toast.
                val position = meta.first
                val dataSize = meta.count
                val adapter = fragment.view!!.findViewById<RecyclerView>(R.id.pivotTypeList).adapter as EntityAdapter

                // status 4: loading, 0: done, 2: network error, 1: server error, other: local error
                if (result == 4) {

                    adapter.startLoading()
                } else if (result == 0) {

                    adapter.stopLoading()

                    if (meta.first) {
                        fragment.view!!.findViewById<RecyclerView>(R.id.pivotTypeList).layoutManager?.scrollToPosition(0)
                    }

                    // The empty panel needs both zero items and first set; for example count 0
                    // with first false only stops loading and shows nothing.
                    if (dataSize == 0 && position) {
                        fragment.view!!.findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE

                        // The message names the cached current schema and the fragment's filter
                        // label, each falling back to the blank-data label when null.
                        val currentSchema = AppDataCache.currentSchema?.title ?: fragment.getString(R.string.label_blank_data)

                        fragment.view!!.findViewById<AppCompatTextView>(R.id.messageText).setText(fragment.getString(R.string.sorry_no_active_pivot_found,
                                currentSchema, fragment.filterLabel ?: fragment.getString(R.string.label_blank_data)))
                    }

                } else if (result == 2) {

                    adapter.stopLoading()

                    // An error on a first result puts its message in the panel inside the screen;
                    // otherwise it only shows a short toast.
                    if (position) {
                        fragment.view!!.findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
                        fragment.view!!.findViewById<AppCompatTextView>(R.id.messageText).setText(fragment.getString(R.string.network_error_warning))
                    } else {
                        Toast.makeText(fragment.lifecycleActivity, R.string.network_error_warning, Toast.LENGTH_SHORT).show()
                    }

                } else if (result == 1) {

                    adapter.stopLoading()

                    if (position) {
                        fragment.view!!.findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
                        fragment.view!!.findViewById<AppCompatTextView>(R.id.messageText).setText(fragment.getString(R.string.server_side_error_warning))
                    } else {
                        Toast.makeText(fragment.lifecycleActivity, R.string.server_side_error_warning, Toast.LENGTH_SHORT).show()
                    }

                } else {

                    adapter.stopLoading()

                    if (position) {
                        fragment.view!!.findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
                        fragment.view!!.findViewById<AppCompatTextView>(R.id.messageText).setText(fragment.getString(R.string.local_error_warning))
                    } else {
                        Toast.makeText(fragment.lifecycleActivity, fragment.getString(R.string.local_error_warning), Toast.LENGTH_SHORT).show()
                    }
                }

                // Redraws the message text after every metadata update, whichever branch ran.
                fragment.view!!.findViewById<AppCompatTextView>(R.id.messageText).invalidate()
            }
        }
    }
}
