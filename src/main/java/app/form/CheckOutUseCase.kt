package app.form

import app.base.AppDispatchers
import app.checkout.ParamCheckOut
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.RecordRepo
import app.ui.util.getRecordId
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class CheckOutUseCase(
    private val recordRepo: RecordRepo,
    private val checkCheckOutParamData: CheckCheckOutParamData
) : SuspendOperation<ParamCheckOut, Result<Boolean>>() {

    /**
     * Geofence validation runs before the repository checkout, and an error from it stops the
     * checkout.
     */
    override suspend fun execute(param: ParamCheckOut): Result<Boolean> =
        withContext(AppDispatchers.ioDispatcher) {
            when (val r = checkCheckOutParamData(param)) {
                is ErrorResult -> return@withContext r
                is SuccessResult -> recordRepo.checkOut(getRecordId(param.record)!!)
            }
        }
}
