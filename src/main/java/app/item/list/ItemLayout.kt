/*
 * Defines the only row view type, which inflates item_auth and uses its enum ordinal as the view
 * type id.
 */
package app.item.list

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

internal enum class ItemLayout : ViewType {
    ITEM
    ;

    private val layoutRes: Int = R.layout.item_auth
    /**
     * ITEM has ordinal 0, so a constant added before it shifts this id.
     */
    private val viewType: Int = ordinal
    override fun getItemViewType(): Int = viewType
    override fun getLayoutId(): Int = layoutRes
}
