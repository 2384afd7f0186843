package il

import android.app.Activity
import android.content.Intent
import com.alderen.placepicker.ui.picker.PlacePickerActivity

/** The place picker's entry point. */
class b_2 {

    /** Builds the intent that opens the place picker with the credentials its venue search uses. */
    class a_2 {
        private var clientId = ""
        private var clientSecret = ""

        fun b(clientId: String): a_2 {
            this.clientId = clientId
            return this
        }

        fun c(clientSecret: String): a_2 {
            this.clientSecret = clientSecret
            return this
        }

        fun a(activity: Activity): Intent =
            Intent(activity, PlacePickerActivity::class.java)
                .putExtra("ClientID", clientId)
                .putExtra("ClientSecret", clientSecret)
    }
}
