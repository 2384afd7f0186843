package app.details.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.details.GetAuditLog
import app.paging.PagedResponse
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.ParamGetAuditLog
import kotlinx.coroutines.launch

/**
 * View model of a record's audit log tab: each load publishes a new paged log with its load state.
 */
class AuditLogTabViewModel(private val getAuditLog: GetAuditLog) : BaseViewModel() {

    val auditLogs = MutableLiveData<PagedResponse<ActivityLog>>()

    /** Loads the audit log of the record [param] names, page by page. */
    fun loadAuditLogs(param: ParamGetAuditLog) {
        scope.launch {
            auditLogs.value = getAuditLog.execute(param)()
        }
    }
}
