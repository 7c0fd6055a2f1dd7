/*
 * Declares the one mate row type: its ordinal is the view type and item_user_profile_comment is
 * the layout.
 */
package profile

import ai.raltelio.dearmate.R

import app.ui.base.ViewType

enum class MateItemType : ViewType {
    Item;

    val viewType: Int = ordinal
    override fun getItemViewType(): Int = viewType

    val layoutRes: Int = R.layout.item_user_profile_comment
    override fun getLayoutId(): Int = layoutRes
}
