package app.workflow

/**
 * Remote Config defaults, in force until fetched values are activated: API alerts stay off.
 */
object DefaultValues {
    @JvmField
    val values: HashMap<String, Any> = hashMapOf(
        "send_alert_enabled" to false,
        "slow_api_alert_enabled" to false
    )
}
