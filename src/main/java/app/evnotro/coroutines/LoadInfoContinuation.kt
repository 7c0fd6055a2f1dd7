/*
 * Loads the answer's question and comments with loading raised, then publishes them as a
 * ShowAnswerList state.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.ShowAnswerList
import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel

suspend fun EvnoTroViewModel.getInfo() {
    onLoadingChanged(true)
    val response = getAnswerCommentsUseCase.invoke(answerId)
    val (question, answers) = response
    // first() needs at least one answer; if it throws, onLoadingChanged(false) is never reached.
    val userAnswer = question.answers.first()
    // Writer name: the user's nickname, else the mate's name, else empty
    val localWriter = userAnswer.user?.nickname ?: userAnswer.mate?.name ?: ""
    updateState(
        ShowAnswerList(
            localWriter,
            this,
            question,
            answers
        )
    )
    onLoadingChanged(false)
}
