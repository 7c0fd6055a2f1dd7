package auth

import app.setting.adapter.SettingBlockViewType
import app.ui.base.ListEntry
import java.util.UUID

data class AuthUiModel(
    val text: String
) : ListEntry {

    /**
     * Every instance uses the ITEM view type, whatever its text.
     */
    override fun getViewType() = SettingBlockViewType.ITEM

    // The random suffix gives every instance its own list key
    override fun getItemKey() = text + UUID.randomUUID()

    companion object {

        fun create(text: String) = AuthUiModel(text = text)
    }
}
