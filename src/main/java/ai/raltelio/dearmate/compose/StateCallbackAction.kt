/*
 * Zero-argument callback that hands the content object it was built with to callback.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

internal class StateCallbackAction(
    private val callback: (PostContent) -> Unit,
    private val state: PostContent
) : () -> Unit {
    override fun invoke() {
        callback(state)
    }
}
