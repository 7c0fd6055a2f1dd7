/*
 * A notice row whose layouts read the @JvmField fields. content is another name for time, and
 * every row uses NoticeItemType.ITEM.
 */
package info

import app.ui.base.ListEntry
import app.ui.base.ViewType
import notice.NoticeItemType

/**
 * One row of the notice list: the title (name), the day (message) and, while opened, the
 * body (time) with the open icon.
 */
data class InfoModel(
    val id: Int,
    @JvmField val name: String,
    @JvmField val message: String,
    @JvmField val time: String,
    @JvmField val showTime: Boolean,
    @JvmField val showIcon: Boolean,
) : ListEntry {

    val content: String get() = time

    override fun getViewType(): ViewType = NoticeItemType.ITEM

    /**
     * The key is the id alone, so a change to the text keeps the same key.
     */
    override fun getItemKey(): Any = id
}
