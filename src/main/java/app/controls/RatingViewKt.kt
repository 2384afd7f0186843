/*
 * Shows a rating as a 20 dp high row of five stars tinted with the theme primary color, followed
 * by the number as plain text.
 */
package app.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RatingView(
    data: RatingViewTextViewData
) {
    // This shadows the parameter with the inner Float rating, so every later use of data means
    // that number.
    val data = data.data.data

    Row {
        StarRow(
            rating = data,
            modifier = Modifier.height(20.dp),
            tint = MaterialTheme.colors.primary
        )

        Text(
            text = data.toString(),
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp
            )
        )
    }
}
