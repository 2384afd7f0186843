/*
 * Row holder for a data center. It finds the title view, registers a ClickListener built from this
 * holder and its type on the whole row, and keeps the bound item in details. v is asserted
 * non-null, so a null view throws during construction.
 */
package app.login

import android.view.View
import android.widget.TextView
import app.adapters.ClickListener
import app.base.IndexedViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.UserRoutingDetails

class DataCenterViewHolder(v: View?, type: Int) : IndexedViewHolder(v, type) {

    val titleView = v!!.findViewById<TextView>(R.id.titleTextView)
    lateinit var details: UserRoutingDetails

    init {
        v!!.setOnClickListener(ClickListener(this, type))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
