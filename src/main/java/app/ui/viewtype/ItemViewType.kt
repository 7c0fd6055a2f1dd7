/*
 * The single view type for content image rows, using the content image layout.
 */
package app.ui.viewtype

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ItemViewType : ViewType {
    ITEM;

    @LayoutRes
    val layoutResId = R.layout.item_content_image
    /**
     * ITEM is the only entry, so this is always 0.
     */
    val position = ordinal

    override fun getItemViewType(): Int = position
    override fun getLayoutId(): Int = layoutResId

}
