/*
 * Adapts a toggle callback into a one-argument action that forwards the checked flag with the
 * item's mate id and the item's id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

private class BannerToggleAction(
    private val onChange: (Boolean, Int, Int) -> Unit,
    private val item: PostContent
) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) {
        onChange(checked, item.mate.id, item.id)
    }
}
