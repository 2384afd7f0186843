package marketplace.viewmodel

/**
 * Load reviews for the App template coroutine
 */
class GetReviewsCoroutine(
    private val viewModel: TemplateDetailsViewModel
) {
    suspend operator fun invoke() {
        // Uses the current templateId, so it must be set before this runs.
        viewModel.reviewsLiveData.value =
            viewModel.getAllPagedReviewsByTemplate.execute(viewModel.templateId)
    }
}
