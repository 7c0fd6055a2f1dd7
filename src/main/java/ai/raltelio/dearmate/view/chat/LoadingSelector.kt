/*
 * Returns the state's emoji list unchanged.
 */
package ai.raltelio.dearmate.view.chat

import app.model.Emoji

object LoadingSelector : Selector<State, List<Emoji>> {
    override fun invoke(state: State): List<Emoji> {
        return state.emojis
    }
}
