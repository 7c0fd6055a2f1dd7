/*
 * Immutable list entry for one follower, keyed by id and shown as a profile settings item.
 */
package p2

import app.ui.base.ListEntry
import app.ui.base.ViewType
import profile.adapter.ProfileSettingsItemType

data class FollowerUiModel(
    val id: Int,
    val img: String,
    val name: String,
    val sendbirdId: String
) : ListEntry {
    override fun getViewType(): ViewType = ProfileSettingsItemType.Item
    override fun getItemKey(): Any = id
}
