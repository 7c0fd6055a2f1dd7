/*
 * Removes the comment at index from the state's list, working on a copy.
 */
package ai.raltelio.dearmate.view.reply

class ReplyRemoveAtUpdater(val index: Int) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            comments = state.comments.toMutableList().apply {
                // remove deletes the first element equal to this one, so an equal comment placed
                // earlier would be removed instead.
                remove(state.comments[index])
            }
        )
    }

}
