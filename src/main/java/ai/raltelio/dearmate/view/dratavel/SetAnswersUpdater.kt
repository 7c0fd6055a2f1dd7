/*
 * Builds a view state that replaces the answers with the given questions and titles the screen
 * with model.nickname, which is read when the updater runs.
 */
package ai.raltelio.dearmate.view.dratavel

import app.model.Question

class SetAnswersUpdater(
    private val model: DrataVelViewModel,
    private val answers: List<Question>
) : (DrataVelViewModel.ViewState) -> DrataVelViewModel.ViewState {
    override fun invoke(
        state: DrataVelViewModel.ViewState
    ): DrataVelViewModel.ViewState {
        return state.copy(
            title = "${model.nickname}의 답변 모아보기",
            answers = answers
        )
    }
}
