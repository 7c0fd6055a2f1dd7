/*
 * Draws one emotion symbol, picked by index from the caller's list: a bold title, an optional
 * description, and a horizontally scrolling row of 80 dp cropped images loaded with Coil. The
 * caller owns the list and must pass an index inside it.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chatbot.ui.CustomEmotionSymbolUiModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The symbol at index of the list: its title and description over a row of its images.
 */
@Composable
fun EmotionSymbolListContent(emotionSymbols: List<CustomEmotionSymbolUiModel>, index: Int) {
    // Throws IndexOutOfBoundsException when index is outside the list.
    val symbol = emotionSymbols[index]
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(
            text = symbol.title, color = colorResource(R.color.system_black), fontSize = 16.sp,
            fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.pretendard_bold))
        )
        // An empty description drops both the text and its 4 dp spacer, so the title sits just 8
        // dp above the images.
        if (symbol.desc.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = symbol.desc, color = colorResource(R.color.system_grey_03), fontSize = 12.sp,
                fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.pretendard_medium))
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow {
            // One slot per entry of imgs. An empty list leaves the row blank, but the title and
            // spacers still show.
            items(symbol.imgs) { img ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(img).build(),
                    contentDescription = "emotion symbol img",
                    modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // The spacer follows every image, the last one included, so the row ends with an 8
                // dp trailing gap.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
