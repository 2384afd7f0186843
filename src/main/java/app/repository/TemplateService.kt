package app.repository

import app.event.Result
import app.paging.PagedResponse
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.model.marketplace.MyTemplate
import com.caltedor.android.model.marketplace.ParamGetTemplateDetails
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import com.caltedor.android.model.marketplace.Review

import java.util.ArrayList

/**
 * The marketplace: paged template and review listings, template details, install, the latest
 * version of a template and a seller's templates.
 */
interface TemplateService {

    suspend fun getAllPagedTemplates(query: String): PagedResponse<AppTemplate>

    suspend fun installFromMarketPlace(requestData: ParamInstallTemplate): Result<String>

    suspend fun getLatestTemplateVersion(templateId: String): Result<String>

    suspend fun getTemplateDetails(requestData: ParamGetTemplateDetails): Result<AppTemplate>

    suspend fun getReviewsByTemplate(templateId: String): PagedResponse<Review>

    /**
     * Templates are looked up by a numeric user id, unlike the string ids the other methods take.
     */
    suspend fun getMyTemplates(userId: Long): Result<ArrayList<MyTemplate>>
}
