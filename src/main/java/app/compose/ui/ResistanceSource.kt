/*
 * Interface whose two methods each return a Color State for an active flag, called during
 * composition with a composer and changed mask.
 */
package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface ResistanceSource {
    fun createPrimary(active: Boolean, composer: Composer, changed: Int): State<Color>
    fun createSecondary(active: Boolean, composer: Composer, changed: Int): State<Color>
}
