/*
 * Draws one fixed 124 by 160 dp chat bot card from a ChatBotUiModel: a tinted rounded background,
 * then a profile image, two text lines and a direct message button, stacked in a Column with fixed
 * spacers. Every child composable reads from the same item and none of them keeps state. Clicks
 * leave through two callbacks that carry different keys. A tap on the image is resolved through
 * ProfileCache and passes a chatBotId. A tap on the button passes item.listOrder directly, so
 * callers must tell the two Int values apart.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import data.ProfileCache
import app.chatbot.model.ChatBotUiModel
import app.model.Language

@Composable
fun ChatItem(
    item: ChatBotUiModel,
    onDirectMessageButtonClick: (Int) -> Unit,
    onProfileImageClick: (Int) -> Unit
) {
    // A null chatBotType falls back to Language.Korean's colour, so every card gets a tint. The
    // fixed heights inside add up to 12 + 61.5 + 5 + 4 + 6 + 26 = 114.5 dp. That leaves about 45.5
    // dp of the 160 dp for the two text lines, which need 18 + 14 sp at default font scale.
    Column(
        modifier = Modifier
            .width(124.dp)
            .height(160.dp)
            .background(
                color = colorResource(id = (item.chatBotType ?: Language.Korean).toColorRes()),
                shape = RoundedCornerShape(18.dp)
            )
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        ProfileImage(item = item, onProfileImageClick = onProfileImageClick)
        Spacer(modifier = Modifier.height(5.dp))
        StatusText(item = item)
        Spacer(modifier = Modifier.height(4.dp))
        DisplayName(item = item)
        Spacer(modifier = Modifier.height(6.dp))
        DirectMessageButton(
            item = item, onDirectMessageButtonClick = onDirectMessageButtonClick
        )
    }
}

@Composable
fun ProfileImage(
    item: ChatBotUiModel,
    onProfileImageClick: (Int) -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // This 63 by 61.5 dp frame holds the image area and the status ring. The image's size(60)
        // comes before its 1.5 dp padding, so the clipped picture is 58.5 dp square at offset 1.5.
        // The ring sits at 47 to 63 dp across, so it overlaps the picture's top-right corner.
        Box(
            modifier = Modifier
                .width(63.dp)
                .height(61.5.dp)
        ) {
            // profile image clipped to rounded corners
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .padding(start = 1.5.dp, top = 1.5.dp)
                    .clip(RoundedCornerShape(20.dp))
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.chatBotImgUrl).build(),
                    contentDescription = "chatbot img",
                    modifier = Modifier
                        .clickable {
                            // findOrigin is called with null and the card's listOrder. When it
                            // returns null the tap does nothing. Otherwise the callback gets the
                            // found entry's chatBotId, not listOrder.
                            val matchedChatBot =
                                ProfileCache.findOrigin(null, item.listOrder)
                            matchedChatBot?.let {
                                onProfileImageClick(it.chatBotId)
                            }
                        }
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Two Columns fill the same clipped box and draw over the image. In each one, the
                // weight(1f) box takes all the free height, which pushes the last child to the
                // bottom. The first Column lays a 15 dp band in colour _ff5151. The second puts
                // the lowercased tag into the same 15 dp slot, lifted 1.5 dp by its bottom
                // padding. A null tag shows the band with empty text.
                if (item.isEnabled) {
                    // tag bar and tag text pushed to the bottom of the image
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(modifier = Modifier.weight(1f))
                        Box(
                            modifier = Modifier
                                .height(15.dp)
                                .width(60.dp)
                                .background(colorResource(id = R.color._ff5151))
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 1.5.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(modifier = Modifier.weight(1f))
                        Text(
                            text = item.chatBotTag.orEmpty().lowercase(),
                            modifier = Modifier.height(15.dp),
                            color = colorResource(id = R.color.white),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(2131296259)),
                            letterSpacing = (-0.04).sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Status Icon
            if (item.isVisible || item.isActive) {
                // The ring appears when isVisible or isActive is set. isVisible picks the
                // key-colour ring, so a card that is active but not visible gets the grey ring.
                Image(
                    painter = painterResource(id = if (item.isVisible) R.drawable.ic_ring_keycolor_small else R.drawable.ic_ring_grey06),
                    contentDescription = "chatbot img",
                    modifier = Modifier
                        .padding(start = 47.dp)
                        .size(16.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Shows chatBotName in bold, or empty text when it is null. No maxLines is set, so a long name can
 * wrap, and Ellipsis only applies once the text runs out of height.
 */
@Composable
fun StatusText(item: ChatBotUiModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item.chatBotName.orEmpty(),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(2131296256)),
            color = colorResource(id = 2131100346),
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis
        )

    }
}

/**
 * Shows chatBotDescription on one line, cut with an ellipsis. A null description becomes empty
 * text.
 */
@Composable
fun DisplayName(item: ChatBotUiModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item.chatBotDescription.orEmpty(),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(2131296257)),
            color = colorResource(id = R.color.system_black),
            letterSpacing = (-0.12).sp,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun DirectMessageButton(
    item: ChatBotUiModel,
    onDirectMessageButtonClick: (Int) -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // background and border share the same 5 dp rounded shape, so the fill and outline line
        // up. The clickable is on the whole Row, so the icon, the label and the gaps all fire the
        // callback with item.listOrder.
        Row(
            modifier = Modifier
                .width(84.dp)
                .height(26.dp)
                .background(color = colorResource(id = R.color.white), shape = RoundedCornerShape(5.dp))
                .border(width = 1.dp, color = colorResource(id = 2131099832), shape = RoundedCornerShape(5.dp))
                .clickable(onClick = { onDirectMessageButtonClick(item.listOrder) })
        ) {
            // The 12 dp lead, 16 dp icon and 4 dp gap take 32 dp, which leaves 52 dp of the 84 dp
            // width for the label. The Row sets no vertical alignment, so its children sit at the
            // top of the 26 dp height.
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_chatting),
                contentDescription = "dm button",
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.label_dm_button),
                color = colorResource(id = 2131099828),
                fontFamily = FontFamily(Font(2131296257)),
                fontSize = 12.sp,
                letterSpacing = (-0.12).sp,
                lineHeight = 14.sp
            )
        }
    }
}
