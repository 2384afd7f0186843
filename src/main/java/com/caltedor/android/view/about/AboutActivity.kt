/*
 * About screen that inflates activity_about through data binding and routes clicks on four views
 * to onClick, which opens a different string-resource URL through WebViewerActivity for each view,
 * while the back image gets its own DoneClickListener.
 */
package com.caltedor.android.view.about

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.click.DoneClickListener
import com.caltedor.android.R
import com.caltedor.android.base.BaseActivity
import com.caltedor.android.view.browser.WebViewerActivity
import app.databinding.TermsBindingBase

class AboutActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until onCreate assigns it; onClick dereferences it with !!, which holds because the
     * listeners are attached only after the assignment.
     */
    var binding: TermsBindingBase? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        this.binding!!.policyLayout.setOnClickListener(this)
        this.binding!!.titleBarLayout.setOnClickListener(this)
        this.binding!!.termsLayout.setOnClickListener(this)
        this.binding!!.ackTextView.setOnClickListener(this)
        this.binding!!.urlTextView.text = "5.9.2.504"
        // The back image is handled by DoneClickListener, so its clicks never reach onClick.
        this.binding!!.backImage.setOnClickListener(DoneClickListener(this))
    }

    override fun onClick(view: View) {
        // Branches compare against each view's runtime id in order; a click from any other view
        // matches no branch and does nothing.
        when (view.id) {
            this.binding!!.policyLayout.id -> // Terms and Conditions
                WebViewerActivity.openLink(
                    this,
                    this.getString(R.string.terms_url),
                    false,
                    true
                )

            // Unlike the other three branches, this one uses openInViewer and passes false for
            // both flags.
            this.binding!!.titleBarLayout.id ->
                WebViewerActivity.openInViewer(
                    this,
                    this.getString(R.string.ack_url),
                    false,
                    false
                )

            this.binding!!.termsLayout.id ->  // Privacy Policy
                WebViewerActivity.openLink(
                    this,
                    this.getString(R.string.privacy_policy_url),
                    false,
                    true
                )

            this.binding!!.ackTextView.id -> // Home page
                WebViewerActivity.openLink(
                    this,
                    this.getString(R.string.home_url),
                    false,
                    true
                )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
