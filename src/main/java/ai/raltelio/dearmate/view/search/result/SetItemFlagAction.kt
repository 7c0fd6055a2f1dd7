/*
 * Finds the first Content with id equal to itemId and replaces it with a copy whose isBookmark is
 * isFollowed; no match changes nothing.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Content

class SetItemFlagAction(
    private val itemId: Int,
    private val isFollowed: Boolean
) : (MutableList<Content>) -> Unit {

    override fun invoke(list: MutableList<Content>) {

        val index = list.indexOfFirst { it.id == itemId }
        if (index > -1) {
            val sourceProfile = list[index]
            list[index] = sourceProfile.copy(isBookmark = isFollowed)
        }

    }

}
