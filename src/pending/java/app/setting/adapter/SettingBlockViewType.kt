package app.setting.adapter

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

enum class SettingBlockViewType(override val layoutId: Int) : ViewType {
    ITEM(R.layout.item_block);

    /**
     * The id is the ordinal, so reordering constants changes every view type id.
     */
    override val viewType: Int = ordinal
}
