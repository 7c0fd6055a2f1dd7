/*
 * Draws a full-width row 60dp tall with a tappable icon at the start, a tappable centered title
 * and a switch at the end, all layered in one Box. The switch only shows the value held in the
 * StateFlow. A tap calls onChangeListener with the inverse of that value, so the switch moves only
 * when the caller updates the flow. Icon taps go to onIconClick and title taps go to content.
 */
package app.chat3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow

@Composable
fun infoRow(
    stringResId: String,
    contentId: StateFlow<Boolean>,
    onChangeListener: (Boolean) -> Unit,
    content: () -> Unit,
    onIconClick: () -> Unit,
) {
    // Three rows stacked in one box: icon at the start, title in the center, toggle at the end
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
    ) {
        // The spacer places the icon 20dp from the start edge. This row overlaps the other two
        // because Box stacks its children.
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(20.dp))

            // Only the 28dp icon is clickable, not the rest of this row.
            Icon(
                painter = painterResource(2131230945),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onIconClick() },
                tint = colorResource(2131100355)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before clickable, so the 20dp start gap is outside the tap area.
            // TextOverflow.Ellipsis cuts off a title too long for the row.
            Text(
                text = stringResId,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .clickable { content() },
                color = colorResource(2131100346),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296257)),
                lineHeight = 32.sp,
                overflow = TextOverflow.Ellipsis
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // collectAsState recomposes this row each time the flow emits, so the switch follows
            // the flow's current value.
            val checked by contentId.collectAsState()
            IconButton(
                onClick = { onChangeListener(!checked) },
                modifier = Modifier
                    .height(60.dp)
                    .padding(end = 10.dp)
            ) {
                // With onCheckedChange null the Switch handles no taps of its own, so taps reach
                // the surrounding IconButton, which sends the toggled value.
                Switch(
                    checked = checked,
                    onCheckedChange = null
                )
            }
        }
    }
}
