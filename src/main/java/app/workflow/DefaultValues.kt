package app.workflow

/**
 * The Remote Config defaults, in force until fetched values are activated: the alert settings.
 */
object DefaultValues {
    @JvmField
    val values: HashMap<String, Any> = AlertDefaults
}
