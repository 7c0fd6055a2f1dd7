/*
 * Renders one post of a paged feed as a ListItem and adds a divider below it. The post is fetched
 * from the PostProvider by index, and its mate is matched against the chat bots in selectedItems.
 * The outer like, dislike and hashtag callbacks are wrapped so that each also receives the post's
 * id. The playing-zzal StateFlow and onSelectItem are passed through unchanged.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.model.ChatBot
import app.model.Mate
import app.model.Content as PostContent
import kotlinx.coroutines.flow.StateFlow
import provider.PostProvider
import util.toZzalList

@Composable
fun LazyItemScope.ChatItemsContent(
    index: Int,
    items: PostProvider<PostContent>,
    isPlayingZzal: StateFlow<Pair<Int, Int>>,
    onSelectItem: (Mate) -> Unit,
    selectedItems: State<List<ChatBot>>,
    onItemClick: (item: PostContent) -> Unit,
    onSelectHashtag: (Int, Int) -> Unit,
    onLikeClick: (
        isChecked: Boolean,
        postId: Int,
        detailIndex: Int,
    ) -> Unit,
    onDislikeClick: (
        isChecked: Boolean,
        postId: Int,
        detailIndex: Int,
    ) -> Unit,
) {
    // When the provider has no post at this index, nothing is drawn, not even the divider.
    val item = items[index] ?: return

    ListItem(
        // Falls back to an empty chat bot when none matches the post's mate
        selectedItem = selectedItems.value.filterIsInstance<ChatBot.BasicChatBot>()
            .firstOrNull { it.chatBotId == item.mate.id } ?: ChatBot.BasicChatBot(0),
        zzals = toZzalList(item.zzals),
        hashtags = item.hashtags,
        item = item,
        title = item.title,
        likeCount = item.likeCount,
        dislikeCount = item.dislikeCount,
        onClick = {
            onItemClick(item)
        },
        onHashtag = {
            onSelectHashtag(item.id, it)
        },
        onLikeClick = { isChecked, detailIndex ->
            onLikeClick(isChecked, item.id, detailIndex)
        },
        onDislikeClick = { isChecked, detailIndex ->
            onDislikeClick(isChecked, item.id, detailIndex)
        },
        isZzalPlaying = isPlayingZzal,
        onSelectItem = onSelectItem,
    )

    // Divider between posts, omitted after the last one
    if (index != items.size() - 1) {
        // With size() of 5, indices 0 to 3 get this full-width 8 dp bar and index 4 does not.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(colorResource(id = 2131099706))
        )
    }
}
