/*
 * Shows a phone number and, when it passes the number check, tappable call and WhatsApp icons
 * after it. renderPhoneNumberItem draws the text through renderValueTextView and then decides
 * whether to add renderCallAndWhatsAppButtons. That function tints the call icon with the green
 * accent and asks the package manager for WhatsApp before adding the second icon. Both taps pass
 * the composable's context and the raw number string to ActivityWindowHelper.
 */
package app.controls

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.caltedor.android.R
import com.caltedor.android.model.ControlValue
import app.util.ActivityWindowHelper
import app.workflow.AppUtils

@Composable
fun renderCallAndWhatsAppButtons(phoneNumber: String) {
    val context = LocalContext.current
    // Context.getColor exists only from API 23 (M), so older devices fall back to the Resources
    // call, which returns the same color int.
    val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Color(context.getColor((R.color.colorAccentGreen)))
    } else {
        Color(context.resources.getColor(R.color.colorAccentGreen))
    }

    // SrcIn keeps the icon's shape and fills it with the accent color. Only the call icon gets
    // this filter, so the WhatsApp icon keeps its own colors.
    val filterColor = ColorFilter.tint(color, BlendMode.SrcIn)

    Row {
        // A 24dp box with 2dp padding, and 3dp at the bottom, leaves 20 by 19dp for the drawn
        // icon.
        Image(
            painter = painterResource(R.drawable.call_icon),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(2.dp, 2.dp, 2.dp, 3.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple()
                ) { ActivityWindowHelper.dial(context, phoneNumber) },
            colorFilter = filterColor
        )
        // The WhatsApp shortcut is shown only when WhatsApp is installed
        val whatsAppInstalled = try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into false. The lookup is not remembered, so it runs again on each
            // recomposition.
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        if (whatsAppInstalled) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.whatsapp_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .padding(2.dp, 2.dp, 2.dp, 3.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple()
                    ) { ActivityWindowHelper.openWhatsApp(context, phoneNumber) }
            )
        }
    }
}

@Composable
fun renderPhoneNumberItem(data: PhoneNumberViewData) {
    Row {
        // This is the string inside the PhoneNumberValue, and it may be null.
        val text = data.data.data
        renderValueTextView(
            ValueTextViewData(
                ControlValue.TextValue(text), textStyle = data.textStyle,
                showDashForEmptyValue = data.showDashForEmptyValue
            )
        )
        // Buttons appear only if showCallOption is set and the text is non-null, non-blank and
        // passes AppUtils.isPhoneNumber. A null or blank value still goes to renderValueTextView
        // above, along with showDashForEmptyValue.
        if (data.showCallOption && text != null && !text.isBlank() && AppUtils.isPhoneNumber(text)) {
            Spacer(modifier = Modifier.width(4.dp))
            renderCallAndWhatsAppButtons(text)
        }
    }
}
