/*
 * Wraps a three-argument content lambda as a two-argument lambda that takes a composer and a
 * changed mask, and either skips or lays out the content. When the masked change bits equal 2 and
 * composer.r() returns true, it only calls composer.x(). Otherwise it builds measurePolicy from
 * fixed arrangement and alignment values and sets it, density and value on the composer through
 * g0.z1_2.a. It then runs the lambda from i1.l_2.a and invokes content with a0.o_2.a and flags
 * derived from changedBits. The keyed e(...) calls and the closing I() and J() calls run in a
 * fixed order around this work.
 */
package app.compose.ui

import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    val content: Function3<Any?, g0.g_2, Int, Unit>,
    val changedBits: Int
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as g0.g_2
        val intValue = (p2 as Number).toInt()

        // (intValue and 11) xor 2 is zero only when the bits of intValue under mask 11 are exactly
        // 2: intValue 2 or 6 matches, 3 or 10 does not.
        if ((intValue and 11 xor 2) == 0 && composer.r()) {
            composer.x()
        } else {
            val composable = a0.j0_2.d(s0.f_2.a_2.n, 0.0f, 1)
            // Bits 1–3 of changedBits move up to bits 10–12 and bits 1 and 2 are set, so
            // changedBits 14 gives 7174, while changedBits 1 gives 6 because bit 0 is masked away.
            val flags = changedBits shl 9 and 7168 or 6
            composer.e(-1113031299)
            val verticalArrangement = a0.d_2.c
            val horizontalAlignment = s0.a_2.a_3.f
            val shiftedFlags = flags shr 3
            val measurePolicy = a0.n_2.a(
                verticalArrangement, horizontalAlignment, composer,
                (shiftedFlags and 112) or (shiftedFlags and 14)
            )
            composer.e(1376089335)
            val density: d2.b_2 = composer.D(androidx.compose.ui.platform.f0_2.e_4)
            val value: d2.i_2 = composer.D(androidx.compose.ui.platform.f0_2.i_4)
            val factory = j1.a_2.a_3.b_4
            val function3 = i1.l_2.a(composable)
            val childFlags = (flags shl 3 and 112) shl 9 and 7168
            if (composer.t() !is g0.d_2<*>) {
                kh.s_2.h()
            }
            composer.q()
            if (composer.l()) composer.a(factory)
            else composer.B()
            composer.s()

            g0.z1_2.a(composer, measurePolicy, j1.a_2.a_3.e)
            g0.z1_2.a(composer, density, j1.a_2.a_3.d_4)
            g0.z1_2.a(composer, value, j1.a_2.a_3.f)
            composer.h()

            function3.invoke(
                g0.n1_2<j1.a_2>(composer),
                composer,
                (childFlags shr 3) and 112
            )
            composer.e(2058660585)
            composer.e(276693241)

            if ((childFlags shr 9 and 14 and 11 xor 2) == 0 && composer.r()) {
                composer.x()
            } else {
                // Bits 10–12 of flags drop to bits 4–6 and 6 is added, so changedBits 14 (flags
                // 7174) passes 118 to content and changedBits 0 passes 6.
                content.invoke(a0.o_2.a, composer, changedBits.let { flags shr 6 and 112 or 6 })
            }
            composer.I()
            composer.I()
            composer.J()
            composer.I()
            composer.I()
        }
        return Unit
    }
}
