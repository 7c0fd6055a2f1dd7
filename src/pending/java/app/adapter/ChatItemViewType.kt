package app.adapter

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

/**
 * Each view type is its ordinal, so ids follow declaration order; inserting or reordering
 * constants shifts every later id.
 */
enum class ChatItemViewType(
    @LayoutRes
    override val layoutId: Int
) : ViewType {
    DATE(R.layout.item_chat_date),

    SEND_MESSAGE(R.layout.item_chat_send_bubble),
    RECEIVE_SIS_NOTI(R.layout.item_chat_system_noti),
    RECEIVE_MESSAGE(R.layout.item_chat_receive_message),
    SEND_IMAGE(R.layout.item_chat_send_image),
    RECEIVE_IMAGE(R.layout.item_chat_image),
    RECEIVE_BIRDY_IMAGE(R.layout.item_chat_birdy_image),
    RECEIVE_CARD(R.layout.item_chat_card),
    SEND_VIDEO(R.layout.item_chat_send_video),
    RECEIVE_VIDEO(R.layout.item_chat_video),
    SEND_META(R.layout.item_chat_send_meta),
    RECEIVE_META(R.layout.item_chat_receive_meta),
    EMOJI(R.layout.item_emoji_message),
    RECEIVE_MESSAGE_WAITING(R.layout.item_chat_receive_waiting),
    RECEIVE_LETTER(R.layout.item_chat_letter),
    RECEIVE_N_VERSE(R.layout.item_chat_narrator),
    RECEIVE_LABELS_LINK(R.layout.item_chat_label),
    /**
     * Uses the same layout as RECEIVE_IMAGE but keeps its own ordinal, so the two remain separate
     * view types.
     */
    RECEIVE_EMOTION_SYMBOL(R.layout.item_chat_image);

    override val viewType: Int = ordinal
}
