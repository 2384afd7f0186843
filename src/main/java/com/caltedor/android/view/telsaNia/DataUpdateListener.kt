/*
 * On any state selection from a CompositeAnimationView, posts the saved record as a new saveEvent.
 * The cast is unchecked, so dataEvent must be a SuccessResult or it throws.
 */
package com.caltedor.android.view.telsaNia

import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.ParamSaveRecord
import com.caltedor.android.custom.CompositeAnimationView

class DataUpdateListener(
    private val activity: TelsaNiaActivity,
    private val dataEvent: Result<ParamSaveRecord>
) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        activity.getViewModel().saveEvent.value = SingleEvent((dataEvent as SuccessResult<ParamSaveRecord>).data)
    }
}
