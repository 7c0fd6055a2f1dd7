/*
 * View types for content screens, namely a header, a parent comment and a reply, each with its own
 * layout.
 */
package app.ui.viewtype

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class MessageViewType(@LayoutRes val layoutResId: Int) : ViewType {
    Header(R.layout.item_content_header),
    Parent(R.layout.item_content_comment),
    Child(R.layout.item_content_comment_reply);

    /**
     * This is the ordinal, so Header is 0, Parent is 1 and Child is 2.
     */
    val position = ordinal

    override fun getItemViewType(): Int = position
    override fun getLayoutId(): Int = layoutResId
}
