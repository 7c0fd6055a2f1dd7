/*
 * Closes the given NewChatBotProfileActivity when invoked, as a callback for its screen.
 */
package ai.raltelio.dearmate.view.main

class FinishActivityAction(private val activity: NewChatBotProfileActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
