/*
 * Handles an activity result on the feed detail screen. Only when the result code is RESULT_OK and
 * the data carries the boolean extra openchat set to true does it pass state.characterId to
 * callback with ChatEntry.Feed and ChatMode.Default. Missing data, a missing extra or a null
 * characterId skips the callback.
 */
package ai.raltelio.dearmate.compose

import android.app.Activity
import androidx.activity.result.ActivityResult
import chat.ChatEntry
import chat.ChatMode
import feed.FeedDetailState

class ActivityResultLambda(
    private val state: FeedDetailState,
    private val callback: (Int, ChatEntry, ChatMode) -> Unit
) : Function1<ActivityResult, Unit> {
    override fun invoke(p1: ActivityResult) {
        val it = p1
        if (it.resultCode == Activity.RESULT_OK && it.data?.getBooleanExtra(
                "openchat",
                false
            ) == true
        ) {
            state.characterId?.let { index ->
                callback(index, ChatEntry.Feed, ChatMode.Default)
            }
        }
    }
}
