/*
 * Holds one follower row, identified by id, with image, name and a messaging id, shown with the
 * profile item view type.
 */
package ui.model

import app.ui.base.ListEntry
import app.ui.base.ViewType
import profile.ProfileItemType

data class FollowerUiModel(
    val id: Int,
    val img: String,
    @JvmField
    val name: String,
    val sendbirdId: String
) : ListEntry {
    override fun getViewType(): ViewType = ProfileItemType.Item
    override fun getItemKey(): Any = id
}
