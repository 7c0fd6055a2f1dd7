/*
 * Renders a titled horizontal strip of chat bot cards for one poster record. ChatBotScreen
 * collects the cached origins list as Compose state, keeps the BasicChatBot entries and pairs each
 * zzal item with the bot that has the same chatBotId. ChatBotItem then draws each pair as a
 * 130dp-wide card. Because origins is collected state, a cache update recomposes the screen, so a
 * card can appear once its bot shows up in the cache. Tapping a card reports the bot id, the card
 * type and ModuleLabel.CbLabel through showChatBotDetail.
 */
package ai.raltelio.dearmate.compose

import android.annotation.SuppressLint
import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chatbot.model.CbPosterOuttextRecd
import app.chatbot.model.ZzalItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.model.ChatBot
import data.ProfileCache

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ChatBotScreen(tdt: CbPosterOuttextRecd, showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit) {

    // 1. Get the live origins list from the cache
    val origins by ProfileCache.originsState.collectAsState()
    // Other ChatBot kinds are dropped here, so a poster item that points at one of them never gets
    // a card.
    val liveOrigins = origins.filterIsInstance<ChatBot.BasicChatBot>()

    // 2. Map the poster items to the live profile data
    // Posters whose chat bot is not (yet) known are left out, with their zzal.
    val refreshed = tdt.zzalItems.mapNotNull { item ->
        liveOrigins.find { it.chatBotId == item.chatBotId }?.let { it to item }
    }

    // The header is indented by the same 20dp that the LazyRow below uses as content padding.
    Row {
        Spacer(Modifier.width(20.dp))
        Column {
            // Fixed 26 by 14dp icon shown above the title.
            Image(painterResource(2131231055), "dm button", Modifier.width(26.dp).height(14.dp))
            // Title of the poster record, in the same color and font resources that the card names
            // use below.
            Text(
                tdt.title,
                color = colorResource(2131099716),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296256)),
                lineHeight = 30.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
    Spacer(Modifier.height(8.dp))
    Row {
        // The horizontal padding of 20dp lines the first card up with the header, and the cards
        // are 12dp apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each entry pairs a bot with its zzal item, so both halves always belong together.
            // For example, three zzal items of which only two have a known bot give two cards.
            items(refreshed.size) { index ->
                ChatBotItem(refreshed[index].first, refreshed[index].second, showChatBotDetail, CardType.CbPosterOuttextRecd)
            }
        }
    }
}

/**
 * Draws one card: a clickable image area over the bot's name and a description of at most two
 * lines.
 */
@Composable
fun ChatBotItem(chatBot: ChatBot.BasicChatBot, zzalItem: ZzalItem, showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit, cardType: CardType) {
    Column(Modifier.width(130.dp)) {
        // The tap is handled with indication set to null, so no visual feedback is drawn when the
        // card is pressed.
        Box(
            Modifier.clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { showChatBotDetail(chatBot.chatBotId, cardType, ModuleLabel.CbLabel) }
            )
        ) {
            // The placeholder is drawn first so it sits beneath any animation or image in the Box.
            // It is all that shows when both the path and the profile image are empty, or while
            // they load.
            Image(
                painterResource(2131231193),
                "placeholder img",
                Modifier.height(191.dp).width(130.dp).clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
            val imgPath = zzalItem.imgPath
            // The poster item's animation file wins over the chatbot's image
            if (!imgPath.isNullOrEmpty()) {
                // imgPath is used as a file path for the Lottie composition.
                val composition by rememberLottieComposition(LottieCompositionSpec.File(imgPath))
                // If the bot has no bigProfileJsonSpeed, the speed falls back to 1.9f. With the
                // default iteration count the animation plays once.
                val progress by animateLottieCompositionAsState(composition, speed = chatBot.bigProfileJsonSpeed ?: 1.9f)
                // Progress is passed as a lambda, so the current frame value is read when the
                // animation is drawn.
                LottieAnimation(
                    composition,
                    { progress },
                    Modifier.height(191.dp).width(130.dp).clip(RoundedCornerShape(16.dp))
                )
            } else if (!chatBot.bigProfileImage.isNullOrEmpty()) {
                // Coil loads the bot's large profile image asynchronously, using a request built
                // with the current context.
                AsyncImage(
                    ImageRequest.Builder(LocalContext.current).data(chatBot.bigProfileImage).build(),
                    "chatbot img",
                    Modifier.height(191.dp).width(130.dp).clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The name uses the same color and font resources as the header title.
        Text(
            chatBot.name,
            color = colorResource(2131099716),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(2131296256)),
            letterSpacing = (-0.06).sp,
            textAlign = TextAlign.Left,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(1.dp))
        // The fixed 36dp height with at most two lines keeps every card the same height, whether
        // the description takes one line or two.
        Text(
            chatBot.desc,
            Modifier.height(36.dp),
            color = colorResource(2131099751),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(2131296257)),
            letterSpacing = (-0.14).sp,
            textAlign = TextAlign.Left,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
