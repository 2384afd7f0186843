package app.scheduling

import androidx.recyclerview.widget.RecyclerView

/** Delayed refresh an adapter posts on its handler: redraws all of its rows when it runs. */
class ScheduledRunnable(private val adapter: RecyclerView.Adapter<*>) : Runnable {
    override fun run() = adapter.notifyDataSetChanged()
}
