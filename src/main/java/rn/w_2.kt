package rn

/** An owner CallbackDispatcher can be made for (kind 23). */
class w_2
