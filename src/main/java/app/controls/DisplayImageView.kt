package app.controls

import app.workflow.AppUtils
import app.workflow.ImageUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.rememberImagePainter
import image.transform.CircleCropTransformation
import com.caltedor.android.R

/**
 * Display Image.
 * Loads the image at [DisplayImageViewData.imagePath] cropped to a circle.
 * When it can't be loaded, an initials avatar made from [DisplayImageViewData.displayName] is shown.
 *
 * @param data
 * @param modifier - Used to chose size of Image
 *
 */
object DisplayImageView {
    /**
     * The initials avatar is built on every recomposition, even when the image path later loads.
     */
    @Composable
    fun renderDisplayImage(
        data: DisplayImageViewData, modifier: Modifier
    ) {
        // The avatar uses the primary colour on a transparent background; the meaning of the final
        // argument 2 is defined by ImageUtils.
        val context = LocalContext.current
        // Make Avatar using Initial and color profile
        val imageAvatar = ImageUtils.makeInitialsAvatar(
            context,
            data.displayName,
            AppUtils.getColorPrimary(context),
            ContextCompat.getColor(context, R.color.transparent),
            2
        )

        // A null or failing imagePath falls back to the initials avatar via error(), so an image
        // is always shown.
        val painter = rememberImagePainter(
            data = data.imagePath,
            builder = {
                transformations(CircleCropTransformation())
                error(imageAvatar)
            }
        )

        // The painter's circle crop is matched by the clip and border, so the avatar and the
        // loaded image share one round outline.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .clip(CircleShape)
                .border(1.dp, BorderColor, CircleShape)
        )
    }
}
