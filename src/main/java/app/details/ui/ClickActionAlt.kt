package app.details.ui

/** Performs a click on the holder's item view. */
internal class ClickActionAlt(private val holder: SearchGridViewHolder) : Function0<Unit> {
  /**
   * Simulates a click on the whole row.
   */
  override fun invoke() {holder.itemView.performClick()
  }
}
