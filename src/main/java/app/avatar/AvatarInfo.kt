/*
 * Row model for the blocked-users list in settings.
 */
package app.avatar

import app.setting.adapter.SettingBlockViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

/**
 * One row of the block list: the user's image, nickname and id.
 */
data class AvatarInfo(
    @JvmField val avatarUrl: String,
    @JvmField val name: String,
    val id: Long
) : ListEntry {

    override fun getViewType(): ViewType = SettingBlockViewType.ITEM

    /**
     * The user id is the item key, so rows are matched by user and not by image or name.
     */
    override fun getItemKey(): Any = id
}
