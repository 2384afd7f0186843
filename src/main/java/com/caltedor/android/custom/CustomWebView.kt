/*
 * A WebView whose constructors all pass the context through wrapContext before calling super. On
 * API 22 and below the context is replaced by one created from a new default Configuration. On
 * newer versions the caller's context is used unchanged.
 */
package com.caltedor.android.custom

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {
    constructor(context: Context) : super(context.wrapContext()) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context.wrapContext(), attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context.wrapContext(), attrs, defStyle) {}

    companion object {
        // On API 22 and below the WebView gets a context created from an empty Configuration
        private fun Context.wrapContext(): Context {
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                this.createConfigurationContext(Configuration())
            } else this
        }
    }
}
