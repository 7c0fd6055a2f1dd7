/*
 * Acts as a lazy grid builder: declares one cell per avatar, in list order, each drawn by
 * ChatbotContent with the same click callback.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.model.AvatarUiModel

internal class FeedGridContent(private val items: List<AvatarUiModel>, private val onItemClick: Function1<AvatarUiModel, Unit>) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // An empty list declares no cells, so no trailing spacer appears either.
        lazyGridScope.items(items.size) { s ->
            ChatbotContent(items.get(s), onItemClick)
            // Extra space below the last item
            if (s == items.lastIndex) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
