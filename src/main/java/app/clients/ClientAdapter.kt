/*
 * Shows ClientViewModel entries in a RecyclerView, one row per entry with its name, a Glide-loaded
 * logo and a selection mark. onCreateViewHolder hands each holder the adapter's listener, and
 * onBindViewHolder wires a row click that forwards the positions and the client to it.
 */
package app.clients

import a7.f_2
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caltedor.android.R
import com.caltedor.android.model.ClientViewModel

internal class ClientAdapter(val clients: ArrayList<ClientViewModel>, val listener: ItemClickListener?): RecyclerView.Adapter<IndexedViewHolder>() {
    inner class ClientViewHolder(view: View, viewType: Int) : IndexedViewHolder(view, viewType)

    override fun getItemCount(): Int {
        return clients.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val clientView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_client, parent, false)
        // Copies the adapter's listener onto the holder; if it is null, row clicks set at bind
        // time do nothing.
        return (ClientViewHolder(clientView, viewType)).apply { this.listener = this@ClientAdapter.listener }
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val client = clients[position]
        // The cast holds because onCreateViewHolder only ever builds ClientViewHolder instances.
        val viewHolder: ClientViewHolder = holder as ClientViewHolder
        val view = viewHolder.itemView
        view.findViewById<AppCompatTextView>(R.id.text1).text = client.name

        // Request options: disk cache strategy plus the company placeholder image
        val options = f_2().f(DiskCacheStrategy.ALL).n(R.drawable.ca_company_client_placeholder)

        Glide.with(view.context)
             .load(Uri.parse(client.clientlogo.orEmpty()))
             .apply(options)
             .into(view.findViewById<ImageView>(R.id.imageView2))
        // Set on every bind, both ways, so a recycled row never keeps the mark of a previously
        // shown client.
        view.findViewById<ImageView>(R.id.ivSelected).visibility = if (client.isSelected) View.VISIBLE else View.GONE
        // The client is captured at bind time, while bindingAdapterPosition is read only when the
        // click happens.
        viewHolder.itemView.setOnClickListener { viewHolder.listener?.onItemClick(it, viewHolder.bindingAdapterPosition, viewHolder.position, 28, client) }
    }

}
