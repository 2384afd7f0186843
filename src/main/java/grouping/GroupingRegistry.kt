/*
 * Compose composition local for a set of groupings, null unless a provider supplies one.
 */
package grouping

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object GroupingRegistry {
    val groupings: ProvidableCompositionLocal<Set<Grouping>?> = compositionLocalOf<Set<Grouping>?> { null }
}
