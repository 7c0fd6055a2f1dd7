/*
 * Wraps a two-argument click callback as a no-argument action that passes the item's mate id, then
 * the item's id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

private class BannerClickAction(
    private val onClick: (Int, Int) -> Unit,
    private val item: PostContent
) : () -> Unit {
    override fun invoke() {
        onClick(item.mate.id, item.id)
    }
}
