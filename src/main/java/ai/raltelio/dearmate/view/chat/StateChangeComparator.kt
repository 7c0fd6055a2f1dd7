/*
 * Reports two states as unchanged when their base message, pending message and emojis are equal;
 * differences in any other field are ignored.
 */
package ai.raltelio.dearmate.view.chat

object StateChangeComparator : (State, State) -> Boolean {
    override fun invoke(old: State, new: State): Boolean = (
            old.baseMessage == new.baseMessage &&
                    old.pendingMessage == new.pendingMessage &&
                    old.emojis == new.emojis
            )
}
