package ai.raltelio.dearmate.view.main.feed

import app.model.Content as PostContent

class AdjustItemLikesEdit(private val itemId: Int, private val flag: Boolean) :
    Function1<MutableList<PostContent>, Unit> {
    override fun invoke(list: MutableList<PostContent>) {
        // An absent itemId leaves the list unchanged.
        val index: Int = list.indexOfFirst { it: PostContent ->
            it.id == itemId
        }
        if (index > -1) {
            // Example: likeCount 5 with flag true gives 6 and liked true; with flag false it gives
            // 4.
            val item = list[index]
            // The last argument is the default mask: like count and like flag are replaced
            list[index] = item.copy(
                likeCount = if (flag) item.likeCount + 1 else item.likeCount - 1,
                isLike = flag
            )
        }
    }
}
