/*
 * Composable content lambda that renders a Shorts item through ChatBotMessageItem with two slot
 * callbacks, passing down the changed flags it captured.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.Shorts

public class SlotContentRenderer(
    private val state: Shorts,
    private val firstSlot: (Int, CardType, ModuleLabel) -> Unit,
    private val secondSlot: (Int, CardType, ModuleLabel) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set before updateChangedFlags adjusts the flags, so captured flags 0b0110
        // become 0b0111 first.
        ChatBotMessageItem(
            content = state,
            firstSlot = firstSlot,
            secondSlot = secondSlot,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0b0001),
        )
    }
}
