/*
 * Dispatches taps on chat message parts to the adapter's actionListener, choosing the behaviour by
 * an integer type set at construction. Each branch casts the stored message to one ChatMessage
 * subtype and either passes on its requestId or url or calls a no-argument callback. The
 * received-letter branch looks up a ChatBot through ProfileCache and calls onItemAction only when
 * one is found.
 */
package app.adapter;

import android.view.View;

import app.chat4.ChatMessage;
import app.model.Avatar;
import app.model.ChatBot;
import data.ProfileCache;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

	public final ChatMessage item;

	public final ChatMessageAdapter adapter;

	/**
	 * Chooses the onClick branch; any value other than 0 to 5 falls to the default, which expects
	 * a SendImageMessage.
	 */
	public final int type;

	public ItemClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessage chatMessage, int i) {
		this.type = i;
		this.adapter = chatMessageAdapter;
		this.item = chatMessage;
	}

	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0:
				ChatMessageAdapter this$0 = this.adapter;
				ChatMessage msg = this.item;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(msg, "$item");
				// Types 0 and 1 and the default all report a requestId through onLinkAction, each
				// taken from a different message subtype.
				this$0.actionListener.onLinkAction(((ChatMessage.SendTextMessage) msg).requestId);
				return;
			case 1:
				ChatMessageAdapter this$02 = this.adapter;
				ChatMessage msg2 = this.item;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				Intrinsics.checkNotNullParameter(msg2, "$item");
				this$02.actionListener.onLinkAction(((ChatMessage.SendVideoMessage) msg2).requestId);
				return;
			case 2:
				ChatMessageAdapter this$03 = this.adapter;
				ChatMessage msg3 = this.item;
				Intrinsics.checkNotNullParameter(this$03, "this$0");
				Intrinsics.checkNotNullParameter(msg3, "$item");
				this$03.actionListener.onImageAction(((ChatMessage.ReceiveVideoMessage) msg3).url);
				return;
			case 3:
				ChatMessageAdapter this$04 = this.adapter;
				ChatMessage msg4 = this.item;
				Intrinsics.checkNotNullParameter(this$04, "this$0");
				Intrinsics.checkNotNullParameter(msg4, "$item");
				ChatMessageAdapter.ChatActionListener chatActionListener = this$04.actionListener;
				// The cast still throws ClassCastException if the item is not a SendMetaMessage,
				// even though onClear takes no argument.
				ChatMessage.SendMetaMessage sendMetaMessage = (ChatMessage.SendMetaMessage) msg4;
				chatActionListener.onClear();
				return;
			case 4:
				ChatMessage msg5 = this.item;
				ChatMessageAdapter this$05 = this.adapter;
				Intrinsics.checkNotNullParameter(msg5, "$item");
				Intrinsics.checkNotNullParameter(this$05, "this$0");
				ArrayList<Avatar> list = ProfileCache.groups;
				// When findOrigin returns null the tap does nothing.
				ChatBot origin = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveLetterMessage) msg5).chatBotId);
				if (origin != null) {
					this$05.actionListener.onItemAction(origin);
				}
				return;
			case 5:
				ChatMessageAdapter this$06 = this.adapter;
				ChatMessage msg6 = this.item;
				Intrinsics.checkNotNullParameter(this$06, "this$0");
				Intrinsics.checkNotNullParameter(msg6, "$item");
				ChatMessageAdapter.ChatActionListener refreshListener = this$06.actionListener;
				// As with type 3, the cast only checks the message kind before onRefresh is
				// called.
				ChatMessage.EmojiMessage refreshMessage = (ChatMessage.EmojiMessage) msg6;
				refreshListener.onRefresh();
				return;
			default:
				ChatMessageAdapter this$07 = this.adapter;
				ChatMessage msg7 = this.item;
				Intrinsics.checkNotNullParameter(this$07, "this$0");
				Intrinsics.checkNotNullParameter(msg7, "$item");
				this$07.actionListener.onLinkAction(((ChatMessage.SendImageMessage) msg7).requestId);
				return;
		}
	}

	/**
	 * Fixes the type at 4, so a listener built this way always takes the ReceiveLetterMessage
	 * branch.
	 */
	public ItemClickListener(ChatMessage chatMessage, ChatMessageAdapter chatMessageAdapter) {
		this.type = 4;
		this.item = chatMessage;
		this.adapter = chatMessageAdapter;
	}
}
