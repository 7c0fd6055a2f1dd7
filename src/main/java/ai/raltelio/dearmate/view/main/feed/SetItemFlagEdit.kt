package ai.raltelio.dearmate.view.main.feed

import app.model.Content as PostContent

class SetItemFlagEdit(private val itemId: Int, private val flag: Boolean) :
    Function1<MutableList<PostContent>, Unit> {
    override fun invoke(list: MutableList<PostContent>) {
        val index: Int = list.indexOfFirst { it: PostContent ->
            it.id == itemId
        }
        // An absent itemId leaves the list unchanged; only the first match is updated.
        if (index > -1) {
            // The last argument is the default mask: only the flag is replaced
            list[index] = list[index].copy(isBookmark = flag)
        }
    }
}
