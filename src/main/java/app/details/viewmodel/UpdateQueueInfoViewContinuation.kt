package app.details.viewmodel

import app.ui.state.ContentItem
import app.ui.util.getQueueInTime
import app.ui.util.getQueueOutTime
import app.ui.util.getStatus
import app.workflow.DateTimeUtils

/**
 * The screen's items with the queue information taken again from the current record (its status
 * and queue in/out times); every other item is kept as it is.
 */
internal class UpdateQueueInfoViewContinuation(private val viewModel: DetailsViewModel) {
    operator fun invoke(): List<ContentItem>? {
        val record = viewModel.itemData.value ?: return viewModel.recordItems.value
        return viewModel.recordItems.value?.map { item ->
            if (item is ContentItem.QueueInformation) {
                item.copy(
                    status = record.getStatus(),
                    queueInTime = DateTimeUtils.parseDate(record.getQueueInTime()?.toString(), true),
                    queueOutTime = DateTimeUtils.parseDate(record.getQueueOutTime()?.toString(), true)
                )
            } else item
        }
    }
}
