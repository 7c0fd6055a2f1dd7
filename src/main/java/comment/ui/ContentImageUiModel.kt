/*
 * Wraps one image of a content item as a list row whose key is its id, so rows stay distinct.
 */
package comment.ui

import app.ui.base.ListEntry
import app.ui.base.ViewType
import app.ui.viewtype.ItemViewType
import java.util.UUID

data class ContentImageUiModel(val id: String, val image: String) : ListEntry {
    // Each new image gets a random id
    constructor(image: String) : this(UUID.randomUUID().toString(), image)

    override fun getViewType(): ViewType = ItemViewType.ITEM
    override fun getItemKey(): Any = id
}
