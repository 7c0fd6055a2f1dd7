/*
 * Item-content function for a lazy list that composes the Shorts at the given index as a
 * ChatBotMessageItem with the two actions, unless the change bits allow the composer to skip.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.model.Shorts

internal class ListItemContent2(
    private val items: List<Shorts>,
    private val primaryAction: (Int, CardType, ModuleLabel) -> Unit,
    private val secondaryAction: (Int, CardType, ModuleLabel) -> Unit,
    private val flags: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Record whether the index changed unless the caller already did
        val adjusted = if ((changed and 0x70) == 0) {
            // 0x20 marks a changed index and 0x10 an unchanged one, in the 0x70 bit field.
            changed or if (composer.changed(index)) 0x20 else 0x10
        } else {
            changed
        }

        // Bits 4 and 7 must be set and bits 0, 6 and 9 clear; for example, changed 0x80 with an
        // unchanged index gives 0x90, which skips.
        if ((adjusted and 0x2D1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // The child's bits come from flags: flags&0x380 | flags&0x70 | 0x8, so 0x3F0 becomes
            // 0x3F8.
            ChatBotMessageItem(
                item = item,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
                composer = composer,
                changed = (flags and 0x380) or (flags and 0x70 or 0x8)
            )
        }
    }
}
