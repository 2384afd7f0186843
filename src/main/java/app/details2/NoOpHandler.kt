/*
 * Record list action that ignores its input and does nothing.
 */
package app.details2

object NoOpHandler : (RecordListViewData) -> Unit {
    override fun invoke(recordListViewData: RecordListViewData) = Unit
}
