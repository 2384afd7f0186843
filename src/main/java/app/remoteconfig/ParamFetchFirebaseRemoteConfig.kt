/*
 * Flag for FetchFirebaseRemoteConfig; true activates fetched values, default false.
 */
package app.remoteconfig

data class ParamFetchFirebaseRemoteConfig(val activate: Boolean = false)
