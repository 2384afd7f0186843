/*
 * Picks one of three ContentLayouts calls for a pair of composable lambdas, unless the composer
 * allows skipping. With no primaryContent only secondaryContent is laid out. Otherwise swapped
 * chooses swappedLayout over defaultLayout, and both get secondaryContent first and primaryContent
 * second.
 */
package app.compose.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ConditionalContent(
    val primaryContent: Function2<Composer, Int, Unit>?,
    val secondaryContent: Function2<Composer, Int, Unit>,
    val flags: Int,
    val swapped: Boolean
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()

        // Skips only when (intValue and 11) equals 2 and composer.skipping is true; any other mask
        // runs one of the three branches.
        if ((intValue and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else when {
            primaryContent == null -> {
                // Each branch opens with its own key and closes with endReplaceableGroup, so the three branches
                // never share a key.
                composer.startReplaceableGroup(59708346)
                ContentLayouts.contentOnly(
                    secondaryContent, composer,
                    flags shr 21 and 14
                )
                composer.endReplaceableGroup()
            }

            // primaryContent is smart-cast to non-null here because the first branch already took
            // the null case.
            swapped -> {
                composer.startReplaceableGroup(59708411)
                // The mask keeps bits 4–6 of flags and brings bits 22–24 down to bits 1–3: flags
                // (1 shl 22) or 16 gives 2 or 16 = 18.
                ContentLayouts.swappedLayout(
                    secondaryContent, primaryContent, composer,
                    (flags and 112) or (flags shr 21 and 14)
                )
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(59708478)
                ContentLayouts.defaultLayout(
                    secondaryContent, primaryContent, composer,
                    (flags and 112) or (flags shr 21 and 14)
                )
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }
}
