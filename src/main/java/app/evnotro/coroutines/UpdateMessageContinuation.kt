/*
 * Saves the typed message as an edit of modifiedComment or as a new comment, then clears the input
 * and emits reportTrigger.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel
import analytics.AnalyticsEvents

suspend fun EvnoTroViewModel.updateMessage() {
    onLoadingChanged(true)
    // If the update returns null, the ?: branch also posts a new comment.
    state.value.modifiedComment?.let {
        updateCommentUseCase(commentId = it.id, message = state.value.userMessage)
    } ?: setCommentUserCase(answerId = answerId, comment = state.value.userMessage)


    // Falls back to -1 when state holds no question.
    val todayQid = state.value.question?.id ?: -1

    val PARAMS_TODAYQ = AnalyticsEvents.defaultContentOrder

    // Event parameters; the map is built but not sent here
    mapOf("todayq id" to todayQid)


    updateState {
        copy(
            userMessage = "",
            isTooltip = false,
            modifiedComment = null
        )
    }

    reportTrigger.emit(Unit)

    onLoadingChanged(false)
}
