package workflow

/**
 * Minutes between the periodic Remote Config fetches; matches Remote Config's default minimum
 * fetch interval of 12 hours.
 */
const val FIREBASE_REMOTE_INTERVAL: Long = 12 * 60
