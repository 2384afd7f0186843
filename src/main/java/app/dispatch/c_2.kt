package app.dispatch

/**
 * An owner CallbackDispatcher can be made for (kind 0); its nested b_2 is the callback type the
 * dispatcher stands in as.
 */
class c_2 {
    interface b_2
}
