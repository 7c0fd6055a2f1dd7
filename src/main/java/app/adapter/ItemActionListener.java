/*
 * Handles taps on chat message rows by choosing one behaviour from an integer type fixed at
 * construction. Each branch casts the stored ChatMessage to the subtype that branch expects and
 * forwards a value from it to the adapter's actionListener. The branches for received messages
 * look up a ChatBot through ProfileCache.findOrigin by the message's chatBotId and call
 * onItemAction only when a match is found, so an unknown id makes the tap do nothing. The two
 * constructors store the same three fields and differ only in argument order.
 */
package app.adapter;

import android.view.View;

import app.chat4.ChatMessage;
import app.model.Avatar;
import app.model.ChatBot;
import data.ProfileCache;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemActionListener implements View.OnClickListener {

	public final ChatMessage item;

	public final ChatMessageAdapter adapter;

	/**
	 * Selects the branch in onClick; the stored message must be of the subtype that branch casts
	 * to, or the click throws ClassCastException.
	 */
	public final int type;

	public ItemActionListener(ChatMessageAdapter chatMessageAdapter, ChatMessage chatMessage, int i) {
		this.type = i;
		this.adapter = chatMessageAdapter;
		this.item = chatMessage;
	}

	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0:
				ChatMessage msg = this.item;
				ChatMessageAdapter this$0 = this.adapter;
				// Throws at once if the message or adapter is null, before the cast below is
				// reached.
				Intrinsics.checkNotNullParameter(msg, "$item");
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				ArrayList<Avatar> list = ProfileCache.groups;
				// A null result means no ChatBot matches this chatBotId, and the tap is then
				// ignored.
				ChatBot origin = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveImageMessage) msg).chatBotId);
				if (origin != null) {
					this$0.actionListener.onItemAction(origin);
				}
				return;
			case 1:
				ChatMessageAdapter this$02 = this.adapter;
				ChatMessage msg2 = this.item;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				Intrinsics.checkNotNullParameter(msg2, "$item");
				// Type 1 passes the video message's url, not its requestId, to onImageAction.
				this$02.actionListener.onImageAction(((ChatMessage.SendVideoMessage) msg2).url);
				return;
			case 2:
				ChatMessage msg3 = this.item;
				ChatMessageAdapter this$03 = this.adapter;
				Intrinsics.checkNotNullParameter(msg3, "$item");
				Intrinsics.checkNotNullParameter(this$03, "this$0");
				ArrayList<Avatar> list2 = ProfileCache.groups;
				ChatBot origin2 = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveVideoMessage) msg3).chatBotId);
				if (origin2 != null) {
					this$03.actionListener.onItemAction(origin2);
				}
				return;
			case 3:
				ChatMessageAdapter this$04 = this.adapter;
				ChatMessage msg4 = this.item;
				Intrinsics.checkNotNullParameter(this$04, "this$0");
				Intrinsics.checkNotNullParameter(msg4, "$item");
				// Type 3 forwards the text message's requestId to onFileAction.
				this$04.actionListener.onFileAction(((ChatMessage.SendTextMessage) msg4).requestId);
				return;
			case 5:
				ChatMessage msg5 = this.item;
				ChatMessageAdapter this$05 = this.adapter;
				Intrinsics.checkNotNullParameter(msg5, "$item");
				Intrinsics.checkNotNullParameter(this$05, "this$0");
				ArrayList<Avatar> list3 = ProfileCache.groups;
				ChatBot origin3 = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveCardMessage) msg5).chatBotId);
				if (origin3 != null) {
					this$05.actionListener.onItemAction(origin3);
				}
				return;
			case 6:
				ChatMessageAdapter this$06 = this.adapter;
				ChatMessage msg6 = this.item;
				Intrinsics.checkNotNullParameter(this$06, "this$0");
				Intrinsics.checkNotNullParameter(msg6, "$item");
				ChatMessage.EmojiMessage refreshMessage = (ChatMessage.EmojiMessage) msg6;
				throw null;
			case 7:
				ChatMessage msg7 = this.item;
				ChatMessageAdapter this$07 = this.adapter;
				Intrinsics.checkNotNullParameter(msg7, "$item");
				Intrinsics.checkNotNullParameter(this$07, "this$0");
				ArrayList<Avatar> list4 = ProfileCache.groups;
				ChatBot origin4 = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveBirdyImageMessage) msg7).chatBotId);
				if (origin4 != null) {
					this$07.actionListener.onItemAction(origin4);
				}
				return;
			case 8:
				ChatMessageAdapter this$08 = this.adapter;
				ChatMessage msg8 = this.item;
				Intrinsics.checkNotNullParameter(this$08, "this$0");
				Intrinsics.checkNotNullParameter(msg8, "$item");
				ChatMessageAdapter.ChatActionListener chatActionListener = this$08.actionListener;
				ChatMessage.SendImageMessage sendImageMessage = (ChatMessage.SendImageMessage) msg8;
				// Type 8 hands both the content and its contentUrl to the listener in a single
				// call.
				chatActionListener.onContentAction(sendImageMessage.content, sendImageMessage.contentUrl);
				return;
			default:
				// Type 4 has no case of its own and, like any value outside 0 to 3 and 5 to 8,
				// lands here, so the message must then be a ReceiveNVerseMessage.
				ChatMessage msg9 = this.item;
				ChatMessageAdapter this$09 = this.adapter;
				Intrinsics.checkNotNullParameter(msg9, "$item");
				Intrinsics.checkNotNullParameter(this$09, "this$0");
				ArrayList<Avatar> list5 = ProfileCache.groups;
				ChatBot origin5 = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveNVerseMessage) msg9).chatBotId);
				if (origin5 != null) {
					this$09.actionListener.onItemAction(origin5);
				}
				return;
		}
	}

	/**
	 * Sets the same fields as the first constructor but takes the message before the adapter.
	 */
	public ItemActionListener(ChatMessage chatMessage, ChatMessageAdapter chatMessageAdapter, int i) {
		this.type = i;
		this.item = chatMessage;
		this.adapter = chatMessageAdapter;
	}
}
