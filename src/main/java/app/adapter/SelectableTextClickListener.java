/*
 * Handles a tap on the text of a received chat message by passing the message and its text view to
 * the adapter's onNameAction, unless a guard rejects the tap. The guards read the adapter's
 * current list at click time, not at bind time, so they see rows added after binding. A tap is
 * ignored on a link message, on the newest row when it is one of four received types, and on the
 * row just before a trailing emoji message.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.chat4.ChatMessage;
import app.databinding.ProfileHeaderBinding;
import app.ui.base.ListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SelectableTextClickListener implements View.OnClickListener {
    public final ChatMessage.ReceiveMessage uiModel;
    public final ChatMessageAdapter adapter;
    /**
     * This is the adapter position captured at bind time. Only the trailing-emoji guard reads it,
     * comparing it with getItemCount() minus two.
     */
    public final int position;
    /**
     * Must be a ProfileHeaderBinding, because onClick casts it to reach bioView; any other binding
     * type throws ClassCastException.
     */
    public final ViewDataBinding binding;

    public SelectableTextClickListener(ChatMessage.ReceiveMessage receiveMessage, ChatMessageAdapter chatMessageAdapter, int i, ViewDataBinding viewDataBinding) {
        this.uiModel = receiveMessage;
        this.adapter = chatMessageAdapter;
        this.position = i;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onClick(View view) {
        ChatMessage.ReceiveMessage receiveMessage = this.uiModel;
        ChatMessageAdapter chatMessageAdapter = this.adapter;
        int i = this.position;
        ViewDataBinding viewDataBinding = this.binding;
        Intrinsics.checkNotNullParameter(receiveMessage, "$uiModel");
        Intrinsics.checkNotNullParameter(chatMessageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewDataBinding, "$binding");
        // A message whose isLink() returns 1 never triggers the action; any other value falls
        // through to the list checks.
        if (receiveMessage.isLink() == 1) {
            return;
        }
        List<ListItem> currentList = chatMessageAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // Each of the next four guards fires only when the last list item has the named type and
        // also equals the clicked message. On an empty list lastOrNull gives null, so none of them
        // fire.
        if (CollectionsKt.lastOrNull(currentList) instanceof ChatMessage.ReceiveMessage) {
            List<ListItem> currentList2 = chatMessageAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList2, "currentList");
            if (Intrinsics.areEqual(receiveMessage, CollectionsKt.lastOrNull(currentList2))) {
                return;
            }
        }
        List<ListItem> currentList3 = chatMessageAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList3, "currentList");
        if (CollectionsKt.lastOrNull(currentList3) instanceof ChatMessage.ReceiveSysNotiMessage) {
            List<ListItem> currentList4 = chatMessageAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList4, "currentList");
            if (Intrinsics.areEqual(receiveMessage, CollectionsKt.lastOrNull(currentList4))) {
                return;
            }
        }
        List<ListItem> currentList5 = chatMessageAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList5, "currentList");
        if (CollectionsKt.lastOrNull(currentList5) instanceof ChatMessage.ReceiveMetaMessage) {
            List<ListItem> currentList6 = chatMessageAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList6, "currentList");
            if (Intrinsics.areEqual(receiveMessage, CollectionsKt.lastOrNull(currentList6))) {
                return;
            }
        }
        List<ListItem> currentList7 = chatMessageAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList7, "currentList");
        if (CollectionsKt.lastOrNull(currentList7) instanceof ChatMessage.ReceiveVideoMessage) {
            List<ListItem> currentList8 = chatMessageAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList8, "currentList");
            if (Intrinsics.areEqual(receiveMessage, CollectionsKt.lastOrNull(currentList8))) {
                return;
            }
        }
        List<ListItem> currentList9 = chatMessageAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList9, "currentList");
        // Example: with 10 items and a trailing EmojiMessage, a tap at position 8, the row just
        // before the emoji, is ignored, while a tap at position 7 goes through.
        if ((CollectionsKt.lastOrNull(currentList9) instanceof ChatMessage.EmojiMessage) && i == chatMessageAdapter.getItemCount() - 2) {
            return;
        }
        ChatMessageAdapter.ChatActionListener chatActionListener = chatMessageAdapter.actionListener;
        // The view handed to the listener is the binding's bioView.
        TextView textView = ((ProfileHeaderBinding) viewDataBinding).bioView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvText");
        chatActionListener.onNameAction(receiveMessage, textView);
    }
}
