/*
 * Draws a system notice message as centered 12sp medium text on a rounded, colored strip near the
 * top of a full-size area.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.chat4.ChatMessage

@Composable
internal fun UiModelText(uiModel: ChatMessage.ReceiveSysNotiMessage) {
    // The 11dp top padding keeps the strip that far below the top edge of the box.
    Box(modifier = Modifier.fillMaxSize().padding(top = 11.dp), contentAlignment = Alignment.TopStart) {
        // Modifier order matters here: the first 48dp padding sits outside the background, so the
        // rounded strip is inset from both edges, while the later 20dp/4dp padding sits inside it
        // and keeps the text off the strip's border.
        Text(
            text = uiModel.content,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp).background(colorResource(id = 2131100349), RoundedCornerShape(13.dp)).padding(horizontal = 20.dp, vertical = 4.dp),
            color = colorResource(id = R.color.text_black),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(2131296257)),
            letterSpacing = -0.12.em,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
}
