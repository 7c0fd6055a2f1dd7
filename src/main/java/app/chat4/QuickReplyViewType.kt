/*
 * Gives the quick-reply list its single row kind: view type 0, its ordinal, and layout
 * item_chat_quick_reply.
 */
package app.chat4

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

/**
 * The one row kind of the chat's quick-reply list.
 */
enum class QuickReplyViewType(
    @LayoutRes
    private val layoutId: Int
) : ViewType {
    ITEM(R.layout.item_chat_quick_reply);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
