package api.requests

/**
 * Template management requests
 * Used for template-related operations and fetching template data
 */
sealed class TemplateRequest(
    val endpoint: String,
) : UrlType() {
    /**
     * Request to fetch latest template version by template ID
     *
     * @property templateId The ID of the template to retrieve
     */
    class LatestTemplateVersionRequest(
        val templateId: String,
    ) : TemplateRequest("TemplateVersions/get-latest-template-version")

    /**
     * Fetches one template's details for the given template id and user id.
     */
    class TemplateDetailsRequest(
        val templateId: String,
        val userId: String,
    ) : TemplateRequest("Templates/get-template-details")

    /**
     * Fetches one page of reviews for a template; page and pageSize are passed through unchecked.
     */
    class ReviewsByTemplateRequest(
        val page: Int,
        val pageSize: Int,
        val templateId: String,
    ) : TemplateRequest("Reviews/get-reviews-by-templateId")

    /**
     * Singleton with no parameters, so any review content must travel outside this request type.
     */
    object SaveReviewRequest : TemplateRequest("Reviews/save-review")

    /**
     * Request to fetch all templates by user ID
     *
     * @property page Current page number
     * @property pageSize Number of items per page
     * @property userId User ID to fetch templates for
     */
    class TemplatesByUserRequest(
        val page: Int,
        val pageSize: Int,
        val userId: String,
    ) : TemplateRequest("Templates/get-all-templates-by-user-id")

    /**
     * Request to fetch templates by seller ID
     *
     * @property sellerId Seller ID
     */
    class TemplatesBySellerRequest(
        val sellerId: Long,
    ) : TemplateRequest("Templates/get-templates-by-seller-id")

    class TemplateItemRequest(endpoint: String) : TemplateRequest(endpoint)
    class TemplatePageRequest(endpoint: String) : TemplateRequest(endpoint)
    class TemplateListRequest(endpoint: String) : TemplateRequest(endpoint)
    class TemplatePairRequest(endpoint: String) : TemplateRequest(endpoint)
}
