package tn

/** An owner CallbackDispatcher can be made for (kind 24). */
class a_2
