package app.details.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.details.GetAuditLog
import app.paging.PagedResponse
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog
import kotlinx.coroutines.launch

/** Loads a record's audit log page by page; each load posts a new paged response. */
class AuditLogTabViewModel(private val getAuditLog: GetAuditLog) : BaseViewModel() {

    val auditLogs = MutableLiveData<PagedResponse<ActivityLog>>()

    fun loadLogs(param: ParamGetAuditLog) {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            auditLogs.value = getAuditLog.execute(param).invoke() as PagedResponse<ActivityLog>
        }
    }
}
