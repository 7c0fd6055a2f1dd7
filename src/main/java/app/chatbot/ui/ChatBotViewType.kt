/*
 * Maps each chat bot row kind to its layout and to a view-type number.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ChatBotViewType(@LayoutRes val layoutResId: Int) : ViewType {
    P1_ITEM(R.layout.item_add_pic_camera),
    P2_ITEM(R.layout.item_add_pic_and_3_puppies);

    /**
     * This is the ordinal, so P1_ITEM is 0 and P2_ITEM is 1, and reordering the entries changes
     * these numbers.
     */
    val position = ordinal

    override fun getItemViewType(): Int = position

    override fun getLayoutId(): Int = layoutResId
}
