/*
 * Selects the state's menu list of actions, typed as nullable.
 */
package ai.raltelio.dearmate.view.chat

import app.model.Action

object MessagesSelector : Selector<State, List<Action>?> {
    override fun invoke(state: State): List<Action>? {
        return state.menuList
    }
}
