/*
 * Shows two tappable sort labels, newest and popular, with a bar between them, and reports the
 * chosen mode to the caller. The choice lives in a saveable Boolean that starts true. Tapping a
 * label first sets the flag, then calls onRefreshByDate with the same value, so the drawn state
 * and the caller agree. What the mode triggers is left to the caller.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Composable
fun RefreshByDateSelector(onRefreshByDate: (refreshByDate: Boolean) -> Unit) {
    // The flag is kept across configuration changes, and the by delegate reads and writes the
    // value of the MutableState that the init object builds.
    var isByDate by rememberSaveable(init = RefreshByDateDefaultAction)
    Row {
        // Tapping the label that is already active still calls onRefreshByDate again. The active
        // label is drawn in system_grey_03 and the other in black, so this one turns grey while
        // isByDate is true.
        Text(
            text = stringResource(id = R.string.label_sort_by_new),
            modifier = Modifier.clickable { isByDate = true; onRefreshByDate(true) },
            color = colorResource(id = if (isByDate) R.color.system_grey_03 else R.color.system_black),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(2131296259)),
            letterSpacing = (-0.12).em,
            textAlign = TextAlign.Left,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The separator is not clickable and has no letterSpacing, unlike the two labels.
        Text(
            text = "|",
            color = colorResource(id = R.color.system_black),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(2131296259)),
            textAlign = TextAlign.Left,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // This label mirrors the first with the flag inverted: tapping sets false, and it turns
        // grey when isByDate is false.
        Text(
            text = stringResource(id = R.string.label_sort_by_popular),
            modifier = Modifier.clickable { isByDate = false; onRefreshByDate(false) },
            color = colorResource(id = if (!isByDate) R.color.system_grey_03 else R.color.system_black),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(2131296259)),
            letterSpacing = (-0.12).em,
            textAlign = TextAlign.Left,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
