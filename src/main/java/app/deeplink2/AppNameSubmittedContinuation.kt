/*
 * Resumes template installation once the user has entered an app family name.
 */
package app.deeplink2

internal suspend fun DeepLinkViewModel.appNameSubmittedContinuation(appFamilyName: String) {
    installApp(appName!!, appFamilyName)
}
