/*
 * Bottom sheet for writing or editing a marketplace review with a star rating and a message. The
 * host context is kept from onAttach to onDetach, but only if it implements ReviewCallback.
 * onCreate copies the host's existing review, onViewCreated prefills the widgets from it, and the
 * submit button sends a new Review built from the current widget values back to the host before
 * dismissing. The sheet opens fully expanded through BottomSheetShowListener and resizes for the
 * soft keyboard. A text watcher shows the clear button only while the message has non-blank text.
 */
package app.marketplace2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseBottomSheetFragment
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.marketplace.Review
import com.caltedor.android.R.id as StethoViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReviewSubmitDialog : BaseBottomSheetFragment() {

    private var host: ReviewCallback? = null
    /**
     * Used only to prefill the widgets; submitting never modifies it.
     */
    var review: Review? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReviewCallback) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_DEFAULT, R.style.BottomSheetDialogStyle)

        // onAttach runs before onCreate, so host is already set here if the context implements the
        // callback.
        val host = this.host
        review = host?.review
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class creating a BottomSheetDialog, which
        // BottomSheetShowListener also requires.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ADJUST_RESIZE shrinks the window above the keyboard so the message field and buttons
        // stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.dialog_review_submit, container, false)
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        ThemeCollection.applyDialogTitleStyle(ctx, requireView().findViewById(StethoViewIds.title))

        if (review != null) {
            // A stored rating of 0 or null is shown as 5. For example, 0f becomes 5f while 3.5f
            // stays 3.5f.
            requireView().findViewById<RatingBar>(R.id.ratingBar).rating = if (review?.rating == 0f) 5f else review?.rating ?: 5f
            requireView().findViewById<AppCompatEditText>(R.id.messageEditText).setText(review?.message ?: "")
        } else {
            requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        }

        requireView().findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener(RatingChangeListener)

        requireView().findViewById<AppCompatTextView>(R.id.btnSubmit).setOnClickListener {
            // A fresh Review is built instead of editing the stored one. With no host, the input
            // is dropped but the sheet still closes.
            host?.setReview(Review().apply {
                rating = requireView().findViewById<RatingBar>(R.id.ratingBar).rating
                message = requireView().findViewById<AppCompatEditText>(R.id.messageEditText).text?.toString()
            })
            dismiss()
        }
        // Only empties the text; the watcher below then hides the button.
        requireView().findViewById<AppCompatTextView>(R.id.clearButton).setOnClickListener { requireView().findViewById<AppCompatEditText>(R.id.messageEditText).setText("") }

        // Added after the prefill setText, so the prefilled message does not trigger it. The clear
        // button's first visibility comes from the layout. Whitespace-only text counts as blank.
        requireView().findViewById<AppCompatEditText>(R.id.messageEditText).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val isBlank = (s?.toString() ?: "").isBlank()
                val clearButton = requireView().findViewById<AppCompatTextView>(R.id.clearButton)
                if (!isBlank) {
                    if (clearButton.visibility == View.GONE) {
                        clearButton.visibility = View.VISIBLE
                    }
                } else {
                    if (clearButton.visibility == View.VISIBLE) {
                        clearButton.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    companion object {
        /**
         * Passed to setStyle in onCreate together with the bottom sheet theme.
         */
        const val STYLE_DEFAULT = 0
    }
}
