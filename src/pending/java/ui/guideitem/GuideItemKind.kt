package ui.guideitem

import androidx.annotation.LayoutRes
import app.ui.base.ViewType

internal enum class GuideItemKind(@LayoutRes override val layoutId: Int) : ViewType
{
    Item(
        layoutId = R.layout.view_h_guide_item
    );

    // The view type is the ordinal, so reordering the constants changes the type ids.
    override val viewType = ordinal
}
