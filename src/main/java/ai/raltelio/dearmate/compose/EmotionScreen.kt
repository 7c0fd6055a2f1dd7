/*
 * Renders the emotion screen's two states: a centred image-and-message placeholder for when there
 * is nothing to show, and a scrolling list of emotion symbols fed by a StateFlow. The list reads
 * the flow's current value through collectAsState, so each newly emitted list recomposes it. Each
 * row is handed the whole filtered list plus its own index.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import app.chatbot.ui.CustomEmotionSymbolUiModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes no input; the image, message, colour and font all come from app resources.
 */
@Composable
internal fun EmptyStateView() {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.Center centres the whole group, this spacer included, so the image and text
        // sit about 50dp below the true centre (half of 100dp).
        Spacer(modifier = Modifier.height(100.dp))

        Image(
            painter = painterResource(id = R.drawable.img_empty),
            contentDescription = "empty view",
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.emotion_empty_message),
            color = colorResource(R.color.system_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.pretendard_regular)),
        )
    }
}

@Composable
fun EmotionSymbolsList(emotionSymbolsFlow: StateFlow<List<CustomEmotionSymbolUiModel>>) {

    // Only symbols that have at least one image are listed
    val emotionSymbols = emotionSymbolsFlow.collectAsState().value.filter { it.imgs.isNotEmpty() }

    LazyColumn(
        modifier = Modifier
            .background(color = colorResource(R.color.system_grey_06), shape = RectangleShape),

        ) {
        // Indices run over the filtered list. If the flow holds [A with no imgs, B, C], there are
        // two rows and index 0 means B, so EmotionSymbolListContent must receive this same
        // filtered list, as it does here.
        items(emotionSymbols.count()) { index ->

            EmotionSymbolListContent(
                emotionSymbols, index
            )
        }

    }
}
