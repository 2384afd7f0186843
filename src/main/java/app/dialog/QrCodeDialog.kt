/*
 * Builds an alert dialog that shows a QR code for the given message, with a close icon and a share
 * button. The init block inflates the layout and encodes the message into an 800 by 800 bitmap. It
 * then schedules a follow-up task 50 ms later, wires both buttons and sets the view last.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.task.ScheduledRunnable
import app.ui.click.ClickDispatcher
import app.ui.click.DoneClickListener
import app.workflow.QrBitmapEncoder
import com.caltedor.android.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

class QrCodeDialog(context: Context, qrCodeMessage: String) : AlertDialog(context) {
    companion object {

        @JvmStatic
        fun create(context: Context, qrCodeMessage: String): QrCodeDialog {
            return QrCodeDialog(context, qrCodeMessage)
        }
    }
    val shareButton: LinearLayout
    val cancelIcon: ImageView
    val qrCodeImage: ImageView
    val view: View
    init {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.dialog_qr_code, null)
        cancelIcon = view.findViewById(R.id.ivCancel)
        qrCodeImage = view.findViewById(R.id.ivQrCode)
        shareButton = view.findViewById(R.id.btnShare)
        try {
            val qrCodeEncoder = QrBitmapEncoder()
            val bitmap = qrCodeEncoder.encode(qrCodeMessage, BarcodeFormat.QR_CODE, 800, 800)
            qrCodeImage.setImageBitmap(bitmap)
            // Handler() binds to the constructing thread's looper, so the task runs on that thread
            // 50 ms after construction returns.
            Handler().postDelayed(ScheduledRunnable(this), 50L)
        } catch (e: WriterException) {
            dismiss()
            e.printStackTrace()
        }
        cancelIcon.setOnClickListener(DoneClickListener(this))
        shareButton.setOnClickListener(ClickDispatcher(this, context))
        setView(view)
    }
}
