/*
 * On any animation state, whose value is ignored, sets RESULT_OK, finishes the activity and then
 * shows a long toast.
 */
package com.caltedor.android.view.telsaNia

import android.app.Activity
import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView

class UpdateFinishListener(
    private val activity: TelsaNiaActivity
) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        Toast.makeText(activity, activity.getString(R.string.see_the_update), Toast.LENGTH_LONG).show()
    }
}
