/*
 * Binds one content item to an action so it can be passed around as a no-argument callback.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

class ItemClickAction2(
    val onAction: (PostContent) -> Unit,
    val item: PostContent
) : () -> Unit {
    override fun invoke() = onAction(item)
}
