package app.ui.callbacks

/** Message types that go with a reported field value change. */
object EventListenerHelper {
    /** No message type. */
    const val NONE = ""
}
