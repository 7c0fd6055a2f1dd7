/*
 * Finds the content whose id equals itemId and replaces it with a copy whose likeCount moves by
 * one and whose isLike equals increment.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Content

class ToggleVoteEdit(private val itemId: Int, private val increment: Boolean) : (MutableList<Content>) -> Unit {
    override fun invoke(contents: MutableList<Content>) {
        contents.indexOfFirst { post -> post.id == itemId }.let { foundIndex ->
            if (foundIndex > -1) {
                val post = contents[foundIndex]
                val likeCount = if (increment) post.likeCount + 1 else post.likeCount - 1
                contents[foundIndex] = post.copy(likeCount = likeCount, isLike = increment)
            }
        }
    }
}
