/*
 * Single view type for blocked-avatar rows, using its ordinal as the view type id.
 */
package app.setting.adapter

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

enum class SettingBlockViewType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_block);

    override fun getLayoutId(): Int = layoutId

    override fun getItemViewType(): Int = ordinal
}
