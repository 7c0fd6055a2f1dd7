/*
 * Holds the single emoji-menu row type for ItemActionAdapter; its view type is its ordinal, 0.
 */
package app.adapter

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ItemViewType2(
    @LayoutRes
    private val layoutId: Int
) : ViewType {
    ITEM(R.layout.item_chat_emoji_menu);

    override fun getItemViewType(): Int = ordinal      //viewType : 데이터셋 특정 위치의 데이터 유형

    override fun getLayoutId(): Int = layoutId

}
