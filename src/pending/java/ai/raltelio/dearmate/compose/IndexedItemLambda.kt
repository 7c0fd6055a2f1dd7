/*
 * Maps an unbounded pager index onto items by wrapping it, then composes PagerPage for the wrapped
 * position, so the pages repeat. With 3 items, index 7 shows items[1]. An empty items list makes
 * the modulo throw ArithmeticException.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import model.PageEvent
import model.PageItem

class IndexedItemLambda(
    private val startIndex: Int,
    private val flags: Int,
    private val items: List<PageItem>,
    private val onItemClick: (PageEvent) -> Unit
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(p1: Int, p2: Composer, p3: Int) {
        val index = p1
        val composer = p2
        val changed = p3
        // The 0xe bits are used for index: 4 is added if it changed and 2 if not. Skipping needs
        // dirty and 0x5b to equal 18; for example, changed 16 with an unchanged index gives 18.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(index)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val i = index % items.size
            val item = items[i]
            // PagerPage's flags are flags shifted right by 3, keeping only the 0x380 and 0x1c00
            // bits plus a fixed 0x40. For example, flags 0x400 shifts to 0x80, giving 0xc0.
            val shifted = flags shr 3
            PagerPage(i, item, startIndex, onItemClick, composer, (shifted and 0x380) or 0x40 or (shifted and 0x1c00))
        }
    }
}
