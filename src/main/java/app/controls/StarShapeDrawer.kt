/*
 * GenericShape builder that adds the star path sized by height only, so it relies on square bounds
 * like those StarShape sets with aspectRatio(1f).
 */
package app.controls

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object StarShapeDrawer : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, unused: LayoutDirection) {
        path.addPath(starPathFactory(size.height))
    }
}
