/*
 * A callback that does nothing, used as the delete dialog's cancel action.
 */
package ai.raltelio.dearmate.view.reply

class ReplyEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
