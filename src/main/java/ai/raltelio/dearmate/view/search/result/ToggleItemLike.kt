/*
 * Sets the like flag of the first Content with the given id and shifts its likeCount by one.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Content

class ToggleItemLike(
    private val itemId: Int,
    private val isLiked: Boolean
) : (MutableList<Content>) -> Unit {

    override fun invoke(list: MutableList<Content>) {

        val index = list.indexOfFirst { it.id == itemId }
        if (index > -1) {
            val sourcePost = list[index]
            // True adds one and false subtracts one, e.g. 7 becomes 8 or 6; no match changes
            // nothing.
            list[index] = sourcePost.copy(
                likeCount = if (isLiked) sourcePost.likeCount + 1 else sourcePost.likeCount - 1,
                isLike = isLiked
            )
        }

    }

}
