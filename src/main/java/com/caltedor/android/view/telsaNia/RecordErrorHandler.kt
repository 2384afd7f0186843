package com.caltedor.android.view.telsaNia

import app.sync.model.ResultState
import com.caltedor.android.model.NoRecordSelected
import com.caltedor.android.model.RecordNotFoundWithPin

/**
 * Runs as a plain callback. It must only be built from a ResultState.Failure, because invoke casts
 * without a check and throws ClassCastException on any other state.
 */
class RecordErrorHandler(
    private val result: ResultState,
    private val activity: TelsaNiaActivity
) : () -> Unit {
    override fun invoke() {
        when ((result as ResultState.Failure).exception) {
            is RecordNotFoundWithPin -> {
                // A hidden entity has no screen to fall back to, so the activity cancels; a
                // visible one is recreated to start again.
                if (activity.getViewModel().entityArgs?.isHidden == true) {
                    activity.finishWithCancel()
                } else {
                    activity.recreate()
                }
            }

            is NoRecordSelected -> {
                if (activity.getViewModel().entityArgs?.isHidden == true) {
                    activity.finishWithCancel()
                } else {
                    activity.recreate()
                }
            }

            else -> {
                // Any other error ends the screen with a cancel result, whatever the entity args
                // are.
                activity.finishWithCancel()
            }
        }
    }
}
