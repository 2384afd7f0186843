/*
 * Holds an integer type and an optional app id as one parameter.
 */
package app.domain.usecase

data class ParamCheckUpdateNotificationQueue(val type: Int, val appId: String?)
