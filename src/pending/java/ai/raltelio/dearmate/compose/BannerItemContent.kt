/*
 * Implements a lazy-list item content lambda directly against the Composer. For each index it
 * either skips the group or draws ChatBotItem with the bot and the zzal item at that same index.
 * The constructor's changed flags are shifted and masked before they are passed down.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chatbot.model.CbPosterOuttextRecd
import kotlin.jvm.functions.Function4
import app.model.ChatBot

private class BannerItemContent(
    private val items: List<ChatBot.BasicChatBot>,
    private val data: CbPosterOuttextRecd,
    private val onItemClick: (Int, CardType, ModuleLabel) -> Unit,
    private val changedFlags: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller gave no change information for index (bits 4 to 6 are zero), the code
        // asks the composer whether index changed and sets bit 5 if it did or bit 4 if it did not.
        val bits = if (changed and 0b1110000 == 0) {
            changed or if (composer.changed(index)) 0b0100000 else 0b0010000
        } else changed

        // Skips the item when its index is unchanged and the composer allows skipping
        if (bits and 0b1011010001 == 0b10010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // items and data.zzalItems are indexed by the same index, so each must hold at least
            // index + 1 entries.
            ChatBotItem(items[index], data.zzalItems[index], onItemClick, composer, changedFlags shl 3 and 0b1110000000 or 0b1000)
        }
    }
}
