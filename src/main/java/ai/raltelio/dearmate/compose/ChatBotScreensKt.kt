/*
 * Builds a chatbot shorts recommendation block in Jetpack Compose: a section header above a
 * horizontally scrolling row of cards, one per video in the section's list. The section hands its
 * two callbacks unchanged to every card, so the caller receives all card events through them. Each
 * card has two tap targets: the thumbnail launches the shorts screen for a result, and the
 * name-and-title area reports a detail request. Both report the card's chatbot id, or 0 when it is
 * null, with the same card type and module label.
 */
package ai.raltelio.dearmate.compose

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.model.Shorts
import app.chatbot.model.CbShortsRecd
import analytics.CardType
import analytics.ModuleLabel

/**
 * Lays out the title, an 8dp gap, then the card row. With an empty video list the title still
 * shows and the row holds no cards.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ChatBotSection(
    tdt: CbShortsRecd,
    showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit,
    onClickDmForShorts: (Int, CardType, ModuleLabel) -> Unit,
) {
    // Cards are looked up by position with no key, so each card's identity in the lazy row follows
    // its index rather than any id in the data.
    val listData = tdt.videoList

    Row {
        // This 20dp inset matches the row's horizontal content padding, so the title starts at the
        // same x as the first card.
        Spacer(modifier = Modifier.width(width = 20.dp))

        Column {
            Text(
                text = tdt.title,
                color = colorResource(id = 2131099716),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296256)),
                lineHeight = 30.sp,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    Spacer(modifier = Modifier.height(height = 8.dp))

    Row {
        // Content padding leaves 20dp at both ends of the scroll while still letting cards scroll
        // under the edges; cards sit 12dp apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(count = listData.size) { index ->
                ChatBotMessageItem(
                    cardItems = listData[index],
                    showChatBotDetail = showChatBotDetail,
                    onClickDmForShorts = onClickDmForShorts,
                )
            }
        }
    }
}


/**
 * Draws one fixed 160dp-wide card. The thumbnail and the text block are separate click targets, so
 * a tap on the lower part never opens the shorts screen.
 */
@Composable
fun ChatBotMessageItem(
    cardItems: Shorts,
    showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit,
    onClickDmForShorts: (Int, CardType, ModuleLabel) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(width = 160.dp)
    ) {
        // onResult runs whenever the viewer returns, whatever the result code. So every return
        // from a video is reported as a DM click for this chatbot, with VIDEO and CHAT labels.
        // The shorts screen answers "openchat" when its start-chat button was pressed.
        val shortsLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {
                if (it.resultCode == Activity.RESULT_OK && it.data?.getBooleanExtra("openchat", false) == true) {
                    // Fires only when the shorts screen finishes with RESULT_OK and sets the
                    // boolean extra "openchat" to true; a cancel or a missing extra does nothing.
                    // A null chatBotId is sent as 0.
                    onClickDmForShorts(
                        cardItems.chatBotId ?: 0,
                        CardType.CbShortsRecd,
                        ModuleLabel.CbLabel
                    )
                }
            }
        )
        // Read during composition and held for the click action, because the click handler runs
        // outside composition where LocalContext cannot be read.
        val context = LocalContext.current

        // Thumbnail with a play icon on top; tapping it opens the shorts
        Box(
            // Opens the shorts screen; the result callback above fires when it returns.
            modifier = Modifier.clickable(onClick = LaunchShortsWebViewAction(shortsLauncher, context, cardItems)),
            contentAlignment = Alignment.Center,
        ) {
            // At 160dp wide and 284dp tall, Crop scales the preview to cover that box and trims
            // what overflows; the clip then rounds its corners by 16dp.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(cardItems.previewImg)
                    .build(),
                contentDescription = "chatbot img",
                modifier = Modifier
                    .height(height = 284.dp)
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop,
            )

            // Drawn after the thumbnail so it sits on top, centered by the Box's contentAlignment.
            Image(
                painter = painterResource(id = 2131230952),
                contentDescription = "play icon",
                modifier = Modifier.size(size = 56.dp),
            )
        }

        Spacer(modifier = Modifier.height(height = 8.dp))

        // A fresh interaction source with a null indication makes this area clickable without a
        // ripple or other press feedback.
        Column(
            modifier = Modifier.clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    showChatBotDetail(
                        cardItems.chatBotId ?: 0,
                        CardType.CbShortsRecd,
                        ModuleLabel.CbLabel
                    )
                }
            )
        ) {
            Row {
                // A 16dp avatar clipped to a circle; Crop keeps non-square images from being
                // squashed.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(cardItems.chatBotProfileImg)
                        .build(),
                    contentDescription = "chatbot img",
                    modifier = Modifier
                        .size(size = 16.dp)
                        .clip(shape = CircleShape),
                    contentScale = ContentScale.Crop,
                )

                Spacer(modifier = Modifier.width(width = 4.dp))

                Text(
                    text = cardItems.chatBotName ?: "",
                    color = colorResource(id = 2131099751),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131296257)),
                    textAlign = TextAlign.Left,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Spacer(modifier = Modifier.height(height = 1.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the width left after the fixed 30dp arrow slot, 130dp
                // of the 160dp card, and long titles stop at two lines with an ellipsis.
                Text(
                    text = cardItems.title ?: "",
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = 2131099716),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(2131296256)),
                    textAlign = TextAlign.Left,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The arrow is pushed to the end of its 30dp slot, and the trailing 4dp spacer
                // keeps it off the card's right edge.
                Row(
                    modifier = Modifier.width(width = 30.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = 2131231166),
                        contentDescription = "icon arrow",
                        modifier = Modifier.size(size = 12.dp),
                        tint = colorResource(id = 2131100355),
                    )

                    Spacer(modifier = Modifier.width(width = 4.dp))
                }
            }
        }
    }
}
