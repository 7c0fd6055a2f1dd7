/*
 * Shows a titled category of chat bots as one horizontal row of cards. It reads the shared profile
 * cache as Compose state and keeps only basic bots in the default language. It then picks from
 * those the bots whose ids the category lists and renders each one with ChatBotItem, passing along
 * the caller's detail callback.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import data.ProfileCache
import analytics.CardType
import analytics.ModuleLabel
import app.chatbot.model.CbCircleCat
import app.model.ChatBot
import app.chatbot.model.ZzalItem

@Composable
fun ChatBotDetailList(tdt: CbCircleCat, showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit) {
    // Recomposes on every cache emission and keeps the module's basic chat bots in the default
    // language.
    val origins = ProfileCache.originsState.collectAsState().value
        .filterIsInstance<ChatBot.BasicChatBot>()
        .filter { it.isDefaultLanguage }
    // The result follows the order of tdt.chatBotIdList, not the cache order. Ids with no matching
    // cached bot are dropped. An id listed twice yields two cards, so ids [7, 3, 9] with bot 3 not
    // cached gives cards for 7 then 9.
    val chatBotCache = tdt.chatBotIdList.mapNotNull { id -> origins.find { it.chatBotId == id } }

    Column {
        Row {
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = tdt.title,
                color = colorResource(2131099716),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(2131296256)),
                letterSpacing = (-0.4).sp,
                lineHeight = 30.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow {
            // Each card gets a ZzalItem built from its bot's id and is tagged
            // CardType.CbCircleCat, so the detail callback can tell which module the click came
            // from.
            items(chatBotCache.size) { index ->
                ChatBotItem(chatBotCache[index], ZzalItem(chatBotCache[index].chatBotId), showChatBotDetail, CardType.CbCircleCat)
            }
        }
    }
}
