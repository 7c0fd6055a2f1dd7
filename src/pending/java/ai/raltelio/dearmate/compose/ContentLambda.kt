/*
 * Composes PagerContent with the values captured at construction, using the composer passed to
 * invoke and flags made by b.a_2.l0 from changedFlags with its lowest bit set.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import model.PageEvent
import model.PageItem
import app.pager.q_2

class ContentLambda(
    private val flags: Int,
    private val navController: q_2,
    private val items: List<PageItem>,
    private val index: Int,
    private val onItemClick: (PageEvent) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        PagerContent(flags, navController, items, index, onItemClick, composer, b.a_2.l0(changedFlags or 1))
    }
}
