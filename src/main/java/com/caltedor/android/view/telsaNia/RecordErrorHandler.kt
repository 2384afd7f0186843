package com.caltedor.android.view.telsaNia

import app.event.UiState
import com.caltedor.android.model.NoRecordSelected
import com.caltedor.android.model.RecordNotFoundWithPin

/**
 * Runs as a plain callback. It must only be built from a UiState.Error, because invoke casts
 * without a check and throws ClassCastException on any other state.
 */
class RecordErrorHandler(
    private val result: UiState<*>,
    private val activity: TelsaNiaActivity
) : () -> Unit {
    override fun invoke() {
        when ((result as UiState.Error).exception) {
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
