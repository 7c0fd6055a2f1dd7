/*
 * Lists each chat row kind with its layout. Because getItemViewType returns the ordinal,
 * reordering or inserting constants changes the numbers that adapters store or compare.
 */
package app.adapter

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ChatItemViewType(
    @LayoutRes
    private val layoutId: Int
) : ViewType {
    DATE(R.layout.item_chat_date),

    SEND_MESSAGE(R.layout.item_chat_send_message),
    RECEIVE_SIS_NOTI(R.layout.item_chat_receive_sys_noti),
    RECEIVE_MESSAGE(R.layout.item_chat_receive_message),
    SEND_IMAGE(R.layout.item_chat_send_image),
    RECEIVE_IMAGE(R.layout.item_chat_receive_image),
    RECEIVE_BIRDY_IMAGE(R.layout.item_chat_receive_birdy_image),
    RECEIVE_CARD(R.layout.item_chat_receive_card),
    SEND_VIDEO(R.layout.item_chat_send_video),
    RECEIVE_VIDEO(R.layout.item_chat_receive_video),
    SEND_META(R.layout.item_chat_send_meta),
    RECEIVE_META(R.layout.item_chat_receive_meta),
    EMOJI(R.layout.item_chat_emoji),
    RECEIVE_MESSAGE_WAITING(R.layout.item_chat_receive_message_waiting),
    RECEIVE_LETTER(R.layout.item_chat_receive_letter),
    RECEIVE_N_VERSE(R.layout.item_chat_receive_n),
    RECEIVE_LABELS_LINK(R.layout.item_chat_receive_label_link_buttons),
    /**
     * This reuses the receive-image layout, yet it stays a separate view type with its own
     * recycled-view pool because its ordinal differs.
     */
    RECEIVE_EMOTION_SYMBOL(R.layout.item_chat_receive_image),
    RECEIVE_RAINBOW_PUPPY_SETTING(R.layout.item_chat_rainbowpuppy_setting);

    /**
     * Example: DATE is 0, SEND_MESSAGE is 1, RECEIVE_N_VERSE is 15 and
     * RECEIVE_RAINBOW_PUPPY_SETTING is 18.
     */
    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
