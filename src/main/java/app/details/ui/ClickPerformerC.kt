package app.details.ui

/**
 * Replays a tap on the host's itemView, so whatever click listener it has runs as if the user
 * tapped it.
 */
class ClickPerformerC(val host: SearchGridViewHolder) : () -> Unit {
    override fun invoke() {
        host.itemView.performClick()
    }
}
