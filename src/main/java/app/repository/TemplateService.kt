package app.repository

import app.event.Result
import app.paging.ApiResult
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.model.marketplace.MyTemplate
import com.caltedor.android.model.marketplace.ParamGetTemplateDetails
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import com.caltedor.android.model.marketplace.Review

import java.util.ArrayList

/**
 * Mixed result types: lookups by id return ApiResult, while install, uninstall, details and user
 * listings return Result.
 */
interface TemplateService {

    suspend fun getTemplate(templateId: String): ApiResult<AppTemplate>

    suspend fun installTemplate(params: ParamInstallTemplate): Result<String?>

    suspend fun uninstallTemplate(templateId: String): Result<String?>

    suspend fun getTemplateDetails(params: ParamGetTemplateDetails): Result<AppTemplate?>

    suspend fun getReview(reviewId: String): ApiResult<Review>

    /**
     * Templates are looked up by a numeric user id, unlike the string ids the other methods take.
     */
    suspend fun getMyTemplates(userId: Long): Result<ArrayList<MyTemplate>>
}
