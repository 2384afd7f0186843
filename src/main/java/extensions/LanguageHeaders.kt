package extensions

import com.caltedor.android.model.LanguageSettings
import java.util.Locale

/** The Accept-Language value: the chosen language's code, or the device locale's tag. */
fun LanguageSettings.toAcceptLanguage(): String = when (this) {
    LanguageSettings.DeviceDefault -> Locale.getDefault().toLanguageTag()
    is LanguageSettings.AppSupported -> language.value
}
