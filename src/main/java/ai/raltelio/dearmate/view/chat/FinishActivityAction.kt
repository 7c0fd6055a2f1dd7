/*
 * A no-argument action that closes the chat activity. The header uses it as its close button.
 */
package ai.raltelio.dearmate.view.chat

class FinishActivityAction(
    chatDetailActivity: ChatDetailActivity
) : Function0<Unit> {
    private val chatDetailActivity =
        chatDetailActivity

    override fun invoke() {
        chatDetailActivity.finish()
    }
}
