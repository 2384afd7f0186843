package app.repository

import com.caltedor.android.model.Language
import com.caltedor.android.model.LanguageSettings

class GetLanguageSettingsContinuation {

    /**
     * The device-default entry always comes first, followed by one entry per supported language in
     * languageList order.
     */
    fun run(): ArrayList<LanguageSettings> {
        return ArrayList<LanguageSettings>().apply {
            add(LanguageSettings.DeviceDefault)
            addAll(Language.languageList.map(LanguageSettings::AppSupported))
        }
    }

}
