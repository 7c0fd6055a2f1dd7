/*
 * Closed set of answer actions, each carrying one Int id.
 */
package app.model

sealed interface AnswerAction {

    data class AddLike(val id: Int) : AnswerAction
    data class RemoveLike(val id: Int) : AnswerAction
    data class Delete(val answerId: Int) : AnswerAction

}
