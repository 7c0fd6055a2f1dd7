/*
 * Composes one lazy-list entry for the chatbot at the given index: a 20 dp leading spacer, then a
 * centred column with an 80 dp circular, bordered image above the chatbot's name. The image is
 * loaded from the profile URL through Coil when one is set, and comes from a bundled drawable
 * otherwise. Both image branches carry the same click handler, size, clip and border, so a change
 * to one must be made to the other as well. A tap reports the chatbot id together with a fixed
 * card type and module label.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.model.ChatBot.BasicChatBot
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.material3.Text
import analytics.CardType
import analytics.ModuleLabel

/**
 * A lazy list item that shows the profile image and the name of a chatbot.
 *
 * If the chatbot has no profile image, the default image is shown. Clicking the image
 * calls [onItemClick] with the chatbot's id.
 *
 * @param messages a list of the [BasicChatBot] that contains the information of the chatbots.
 * @param onItemClick the callback for handling user click events on the image.
 *
 * @see BasicChatBot
 */
class ChatbotMessageItem(
    private val messages: List<BasicChatBot>,
    private val onItemClick: (Int, CardType, ModuleLabel) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within messages, because the list lookup
        // throws for an out-of-range index.
        val chatbotData = messages[index]

        // The spacer is emitted before the column, so each entry carries its own 20 dp gap ahead
        // of its content.
        Spacer(modifier = Modifier.width(20.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Only emptiness is checked here, so any non-empty value, even one that fails to load,
            // takes the network branch.
            if (chatbotData.profileImg.isNotEmpty()) {
                // A fresh MutableInteractionSource with null indication means a tap shows no
                // ripple or pressed-state feedback.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(chatbotData.profileImg)
                        .build(),
                    contentDescription = "chatbot img",
                    modifier = Modifier
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                        ) {
                            // The card type and module label are constants, so the callback
                            // receives the same pair for every chatbot and for both image
                            // branches.
                            onItemClick(
                                chatbotData.chatBotId,
                                CardType.CbCircleCat,
                                ModuleLabel.CbLabel,
                            )
                        }
                        .size(80.dp)
                        .clip(CircleShape)
                        .border(2.dp, colorResource(2131099828), CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // The placeholder keeps the same tap target, size and border, so a chatbot without
                // an image is laid out and clicked exactly like one with an image.
                Image(
                    painter = painterResource(R.drawable.ic_placeholder_bot),
                    contentDescription = "chatbot img",
                    modifier = Modifier
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                        ) {
                            onItemClick(
                                chatbotData.chatBotId,
                                CardType.CbCircleCat,
                                ModuleLabel.CbLabel,
                            )
                        }
                        .size(80.dp)
                        .clip(CircleShape)
                        .border(2.dp, colorResource(2131099828), CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            // This 8 dp gap separates the image from the name.
            Spacer(modifier = Modifier.height(8.dp))

            // The row is 80 dp wide, the same as the image, so the name is centred under the image
            // and never grows wider than it.
            Row(
                modifier = Modifier.width(80.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // No maxLines is set, so a name wider than 80 dp wraps onto further lines spaced
                // 14 sp apart, and the ellipsis appears only when the available height runs out.
                Text(
                    text = chatbotData.name,
                    color = colorResource(2131100350),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(2131296257)),
                    letterSpacing = (-0.12).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
