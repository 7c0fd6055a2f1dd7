/*
 * Restart lambda that redraws PageIndicator with the saved pager, count and index. It sets bit 0
 * in the saved changed bits before passing them through updateChangedFlags.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import app.pager.q_2

private class NumberItemUpdateAction(
    private val pager: q_2,
    private val count: Int,
    private val index: Int,
    private val changedBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PageIndicator(pager, count, index, composer, updateChangedFlags(changedBits or 0b1))
    }
}
