/*
 * Declares the follower list's single row kind, inflating item_follower, with the ordinal 0 as its
 * view type.
 */
package profile.adapter

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ProfileSettingsItemType(
    @LayoutRes private val layoutId: Int
) :
    ViewType {
    Item(R.layout.item_follower);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
