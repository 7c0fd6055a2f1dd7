/*
 * Single guide view type whose item view type is its enum ordinal and whose layout is the chat
 * item layout.
 */
package ui.guideitem

import ai.raltelio.dearmate.R

import androidx.annotation.LayoutRes
import app.ui.base.ViewType

internal enum class GuideItemKind(@LayoutRes private val layoutId: Int) : ViewType
{
    Item(
        layoutId = R.layout.item_chat
    );

    val viewType = ordinal

    override fun getLayoutId() = layoutId
    override fun getItemViewType() = viewType
}
