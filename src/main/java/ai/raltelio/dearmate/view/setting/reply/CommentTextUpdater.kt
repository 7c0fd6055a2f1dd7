package ai.raltelio.dearmate.view.setting.reply

/**
 * 특정 인덱스 Comment 의 텍스트를 text 로 교체.
 */
internal class CommentTextUpdater(private val index: Int, private val text: String) :
    (MyReplyViewModel.State) -> MyReplyViewModel.State {
    /**
     * Only the comment text is replaced; status, likes and the other items are unchanged. The
     * index must be in bounds.
     */
    override fun invoke(state: MyReplyViewModel.State): MyReplyViewModel.State {
        return state.copy(
            comments = state.comments.toMutableList().apply {
                set(index, state.comments[index].copy(comment = text))
            }
        )
    }
}
