/*
 * Passes state.characterId, ChatEntry.Feed and ChatMode.Default to callback. characterId is read
 * each time invoke runs, and nothing happens while it is null.
 */
package ai.raltelio.dearmate.compose

import chat.ChatEntry
import chat.ChatMode
import feed.FeedDetailState

class NullableIndexAction(
    private val state: FeedDetailState,
    private val callback: (Int, ChatEntry, ChatMode) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        state.characterId?.let { index ->
            callback(index, ChatEntry.Feed, ChatMode.Default)
        }
    }
}
