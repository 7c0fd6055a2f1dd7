/*
 * Sets isBlock on each matching comment of the passed list, in place; SelectEventById hands it to
 * edit.
 */
package ai.raltelio.dearmate.view.content

import app.model.Comment

internal class MarkEventsSeen(
    private val eventId: Long,
    private val state: ContentDetailViewModel.UiState
) : (MutableList<Comment>) -> Unit {

    override fun invoke(
        listEditor: MutableList<Comment>
    ) {
        // Not yet blocked comments whose user id matches
        val originEvents = listEditor
            .filter { !it.isBlock && (it.user?.userId ?: -1L) == eventId }

        val comments = state.detail!!.comments
        for (event in originEvents) {
            // The index is found in the state's comment list but written into listEditor, so both
            // must hold the same comments in the same order.
            val index = comments.indexOfFirst { it.id == event.id }
            listEditor[index] = listEditor[index].copy(isBlock = true)
        }
    }
}
