package auth

import app.item.list.ItemLayout
import app.ui.base.ViewType
import app.ui.base.ListEntry
import java.util.UUID

data class AuthUiModel(
    val text: String
) : ListEntry {

    /**
     * Every instance uses the ITEM view type, whatever its text.
     */
    override fun getViewType(): ViewType = ItemLayout.ITEM

    // The random suffix gives every instance its own list key
    private val itemKey: String = text + UUID.randomUUID()

    override fun getItemKey() = itemKey

    companion object {

        @JvmStatic
        fun create(text: String) = AuthUiModel(text = text)
    }
}
