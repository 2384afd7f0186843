package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.caltedor.android.model.ThemeCollection

/**
 * The Compose theme of the app's screens: its primary colour is the theme colour (1 to 9) the
 * app's menu settings choose, as ThemeCollection defines it.
 */
@Composable
fun MobileAppTheme(themeColor: Int, content: @Composable () -> Unit) {
    val primary = Color(ThemeCollection.getThemeDataForThemeColor(themeColor).loaderTint)
    MaterialTheme(colors = lightColors(primary = primary), content = content)
}
