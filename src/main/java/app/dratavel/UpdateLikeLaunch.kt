/*
 * Sends a like update for one answer id through the view model's like use case, whose invoke is
 * called with that id.
 */
package app.dratavel

import ai.raltelio.dearmate.view.dratavel.DrataVelViewModel

class UpdateLikeLaunch(
    private val viewModel: DrataVelViewModel,
    private val answerId: Int
) {
    suspend fun load() {
        viewModel.likeUseCase.updateAnswerLike(answerId)
    }
}

private suspend fun answer.AnswerLikeUseCase.updateAnswerLike(answerId: Int) = invoke(answerId)
