package ai.raltelio.dearmate.view.setting.reply

/**
 * 특정 인덱스 Comment 를 삭제된 댓글로 표시.
 */
internal class CommentSelectionUpdater(private val index: Int) :
    (MyReplyViewModel.State) -> MyReplyViewModel.State {
    /**
     * The index must be in bounds for this state's list. Only status changes, and the other
     * items keep their order.
     */
    override fun invoke(state: MyReplyViewModel.State): MyReplyViewModel.State {
        return state.copy(
            comments = state.comments.toMutableList().apply {
                set(index, state.comments[index].copy(status = false))
            }
        )
    }
}
