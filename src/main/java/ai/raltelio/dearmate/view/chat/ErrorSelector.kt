/*
 * Selects the state's last chat response, or null when none is set.
 */
package ai.raltelio.dearmate.view.chat

import app.chat4.ChatResponseModel

object ErrorSelector : Selector<State, ChatResponseModel?> {
    override fun invoke(state: State): ChatResponseModel? {
        return state.lastResponse
    }
}
