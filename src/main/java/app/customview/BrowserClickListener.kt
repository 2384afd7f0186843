/*
 * Opens the field dialog for the browser's field on a single tap, when the browser has a listener.
 */
package app.customview

import android.view.View
import app.base.SingleTapClickListener
import com.caltedor.android.custom.customviews.CustomEntityBrowser

class BrowserClickListener(private val browser:CustomEntityBrowser): SingleTapClickListener() {
    override fun onTap(view: View) {
        browser.listener?.showFieldDialog(browser.uiField)
    }
}
