/*
 * Gives ButtonListAdapter its one view type, BUTTON, reported as ordinal 0 and inflated from the
 * card-button layout.
 */
package app.adapter

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ButtonViewType(
    @LayoutRes
    private val layoutId: Int
) : ViewType {
    BUTTON(R.layout.item_chat_receive_card_button);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
