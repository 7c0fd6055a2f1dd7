/*
 * Draws the chat tab's room list in Compose. The list collects the view model's StateFlow as
 * state, so each published list recomposes the scaffold, and every tap or swipe button hands its
 * room to a caller-supplied lambda. A room row places the avatar, a flexible text column and a
 * time column with an unread badge side by side.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.ChatUiModel
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat tab's list pieces: the room list with its swipe buttons (pin, notifications, leave),
 * a section header and a room's mate avatar.
 */
object ChatItemComposables {

    /** The rooms as the view model publishes them; each swipe button hands its room to one action. */
    @Composable
    fun chatListContent(
        itemListState: StateFlow<List<ChatUiModel>>,
        onClick: (ChatUiModel) -> Unit,
        onPin: (ChatUiModel) -> Unit,
        onDelete: (ChatUiModel) -> Unit,
        onMute: (ChatUiModel) -> Unit,
    ) {
        // The mute action fills the scaffold's share slot, and pin fills its favorite slot.
        PageListScaffold(
            paddingValues = PaddingValues(0.dp),
            pages = itemListState.collectAsState(),
            onItemClick = onClick,
            onFavoriteClick = onPin,
            onShareClick = onMute,
            onDeleteClick = onDelete,
        )
    }

    /**
     * One room of the list: the mate's image, its name (with the avatar the user plays), the last
     * message, its time and the unread count.
     */
    @Composable
    fun chatRoomRow(page: ChatUiModel) {
        // Fixed 80dp height with end padding only.
        Row(
            modifier = Modifier.fillMaxWidth().height(80.dp).padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // lastConnectedAt is always 0 here, and mateId is widened to Long for characterId.
            ChatItemContent(userId = page.avatarId, lastConnectedAt = 0, characterId = page.mateId.toLong(), url = page.chatBotProfileImage)
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all width left over by the avatar and the time
            // column, so long text is ellipsized rather than pushing the time off the row.
            Column(modifier = Modifier.weight(1f)) {
                // Mate name A with avatar name B shows "A · B"; a null or empty avatar name shows
                // only A.
                val name = if (page.avatarName.isNullOrEmpty()) page.mateName else "${page.mateName} · ${page.avatarName}"
                Text(text = name, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // A null last message becomes an empty line, so every row keeps two text lines.
                Text(text = page.content.orEmpty(), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(text = page.time.orEmpty(), fontSize = 12.sp)
                // The red badge appears only for unread rooms, and unreadCount is already text.
                if (page.isUnread) {
                    Text(
                        text = page.unreadCount,
                        fontSize = 12.sp,
                        color = Color.White,
                        modifier = Modifier.background(Color(0xFFFF5A5A), CircleShape).padding(horizontal = 6.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun chatHeader(text: String, padding: Boolean) {
        Text(
            text = text,
            fontSize = 14.sp,
            modifier = if (padding) Modifier.padding(horizontal = 16.dp, vertical = 8.dp) else Modifier,
        )
    }

    /** The mate's round profile image; an empty url draws nothing. */
    @Composable
    fun messageAvatar(userId: Int, characterId: Long, lastConnectedAt: Int, url: String?) {
        // No placeholder is drawn, so no 48dp space is reserved when the url is null or empty.
        if (!url.isNullOrEmpty()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(48.dp).clip(CircleShape),
            )
        }
    }
}
