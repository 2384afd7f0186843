package aq

/**
 * An owner CallbackDispatcher can be made for (kind 25); its nested b_2 is the callback type the
 * dispatcher stands in as.
 */
class r_2 {
    interface b_2
}
