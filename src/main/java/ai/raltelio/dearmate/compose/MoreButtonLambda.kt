/*
 * Draws the inside of the more button: a bold, centered text label followed by a 16 dp icon, both
 * vertically centered in one row. The lambda takes a RowScope receiver, so it runs inside an
 * enclosing row such as a button's content slot. MoreButtonHolder wraps this same instance.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// "더보기" 버튼 안(텍스트 + 아이콘)을 그리는 실제 Lambda
class MoreButtonLambda {
    companion object {
        /**
         * Held in the companion, so every caller shares one lambda object.
         */
        val instance: @Composable RowScope.() -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // If the row is too narrow, the label is cut with an ellipsis. Its color and font
                // come from app resources.
                Text(
                    text = "더보기",
                    color = colorResource(id = 2131100352),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(2131296259)),
                    letterSpacing = (-0.06).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis
                )
                // Declared after Text, so the icon sits to the right of the label.
                Image(
                    painter = painterResource(id = 2131231167),
                    contentDescription = "more chatbot",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
