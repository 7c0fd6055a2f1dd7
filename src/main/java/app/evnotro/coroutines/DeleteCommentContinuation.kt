/*
 * Deletes a comment via the use case, then emits on commentTrigger.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel

suspend fun EvnoTroViewModel.deleteComment(answerId: Int, commentId: Int) {
    deleteCommentUseCase(answerId, commentId)
    commentTrigger.emit(Unit)
}
