package config

/**
 * Foursquare credentials the place picker sends with its venue searches; the picker takes them
 * from its launch intent when they are blank.
 */
object PlacePicker {
    var clientId: String = ""
    var clientSecret: String = ""
}
