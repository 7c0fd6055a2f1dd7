/*
 * Sends a like for the view model's current answer through updateAnswerLikeUseCase.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel

suspend fun EvnoTroViewModel.updateAnswerLike() {
    updateAnswerLikeUseCase(answerId)
}
