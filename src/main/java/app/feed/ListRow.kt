/*
 * Models rows of a list that has a header, an add row and entries holding an id, an image and a
 * name. Each row gives a view type and a stable key for diffing.
 */
package app.feed

import app.listitem.ListEntryType
import app.ui.base.ListEntry
import app.ui.base.ViewType

sealed class ListRow : ListEntry {

    object HeaderRow : ListRow()
    object AddRow : ListRow()

    data class Item(
        val id: Int,
        val img: String,
        val name: String
    ) : ListRow()

    override fun getViewType(): ViewType = when (this) {
            HeaderRow -> ListEntryType.Header
            is AddRow -> ListEntryType.Add
            is Item -> ListEntryType.Item
        }

    override fun getItemKey(): Any = when (this) {
            HeaderRow -> "Header"
            is AddRow -> "Add"
            is Item -> id
        }

    /**
     * For the header and add rows this returns false for any argument, even the same object; Item
     * uses its generated data class equals.
     */
    override fun equals(other: Any?): Boolean {
        return when (this) {
            HeaderRow -> false
            is AddRow -> false
            is Item -> super.equals(other)
        }
    }
}
