package app.compose.ui

/**
 * Both factories take the same active flag, composer and changed bits.
 */
interface ResistanceSource {
    fun createPrimary(active: Boolean, composer: g0.g_2, changed: Int): g0.u1_2<x0.q_2>
    fun createSecondary(active: Boolean, composer: g0.g_2, changed: Int): g0.u1_2<x0.q_2>
}
