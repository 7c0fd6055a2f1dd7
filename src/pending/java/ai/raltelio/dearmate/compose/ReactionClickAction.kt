/*
 * A click action that reports the mate of a reaction with no message id and value true.
 */
package ai.raltelio.dearmate.compose

import reaction.Reaction

class ReactionClickAction(
    val onReaction: (mateId: Int, messageId: Long?, value: Boolean) -> Unit,
    val reaction: Reaction) : () -> Unit {
    override fun invoke() = onReaction((reaction as Reaction.MateReaction).mate.id, null, true)
}
