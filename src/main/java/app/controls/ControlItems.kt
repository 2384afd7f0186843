/*
 * Draws a section of styled text entries in Compose. renderSection lays the entries out in a
 * wrapping FlowRow and hands each one to a renderer picked by its StyledText subtype. All three
 * renderers take color, font size and weight from the item's textStyle. They differ only in
 * decoration: a tinted dot icon, plain padding, or a rounded colored background.
 */
package app.controls

import androidx.compose.material.Icon
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import com.caltedor.android.R
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun renderIconText(item: StyledText.ColoredText) {
    val imageVector =
        ImageVector.vectorResource(R.drawable.ic_record_dot)
    Row(
        modifier = Modifier
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot is tinted with item.color while the text uses textStyle.color, so the marker and
        // the label can have different colors.
        Icon(
            imageVector,
            contentDescription = "",
            modifier = Modifier,
            tint = item.color
        )
        Text(
            text = item.text,
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp),
            color = item.textStyle.color,
            fontSize = item.textStyle.fontSize,
            fontWeight = item.textStyle.fontWeight
        )
    }
}

@Composable
fun renderTextItem(item: StyledText.PlainText) {
    // Padding runs start, top, end, bottom: 10dp on each side and 4dp above and below.
    Text(
        text = item.text,
        modifier = Modifier
            .padding(10.dp, 4.dp, 10.dp, 4.dp),
        color = item.textStyle.color,
        fontSize = item.textStyle.fontSize,
        fontWeight = item.textStyle.fontWeight
    )
}

@Composable
fun renderSection(item: MultiChoiceViewData) {
    FlowRow {
        // Entries keep their list order and wrap to a new line when the row runs out of width.
        item.data.forEach { datum ->
            when (datum) {
                is StyledText.ColoredText -> renderIconText(datum)
                is StyledText.PlainText -> renderTextItem(datum)
                is StyledText.BackgroundText -> renderProgressItem(datum)
            }

        }
    }
}

@Composable
fun renderProgressItem(item: StyledText.BackgroundText) {
    // RoundedCornerShape(16) takes a percent, so each corner radius is 16 percent of the pill's
    // smaller side. The 4dp outer padding spaces pills apart, and the 10dp by 6dp inner padding
    // separates the text from the edge of the background.
    Surface(
        modifier = Modifier
            .padding(4.dp),
        shape = RoundedCornerShape(16),
        color = item.backgroundColor
    ) {
        Text(
            text = item.text,
            modifier = Modifier
                .padding(10.dp, 6.dp, 10.dp, 6.dp),
            color = item.textStyle.color,
            fontSize = item.textStyle.fontSize,
            fontWeight = item.textStyle.fontWeight
        )
    }

}
