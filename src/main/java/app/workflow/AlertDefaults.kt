package app.workflow

/// Alert remote config values
internal val AlertDefaults = hashMapOf<String, Any>(
        "send_alert_enabled" to false,
        "slow_api_alert_enabled" to false,
        "slow_request_response_threshold" to 5L,
        "server_processing_time_threshold" to 5L
)
