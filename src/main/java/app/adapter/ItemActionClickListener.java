/*
 * Routes a click on a chat message row to the owning ChatMessageAdapter's actionListener, choosing
 * the action by the kind code fixed at construction. Kind 0 and the default branch pass the
 * request id of a sent image or sent video message to onFileAction. Kind 3 resolves the message's
 * bot through ProfileCache and hands it to onItemAction. Each branch casts the item to the subtype
 * it expects, so the kind and the message subtype must be paired when the listener is built, or
 * the click throws ClassCastException.
 */
package app.adapter;

import android.view.View;

import app.chat4.ChatMessage;
import app.model.Avatar;
import app.model.ChatBot;
import data.ProfileCache;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatMessageAdapter adapter;
    public final ChatMessage item;

    /**
     * The kind argument comes last in this constructor; the two-argument constructor below fixes
     * the kind at 3.
     */
    public ItemActionClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessage chatMessage, int i) {
        this.kind = i;
        this.adapter = chatMessageAdapter;
        this.item = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatMessageAdapter chatMessageAdapter = this.adapter;
                ChatMessage chatMessage = this.item;
                Intrinsics.checkNotNullParameter(chatMessageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage, "$item");
                // Kind 0 expects a ChatMessage.SendImageMessage, and the cast fails for any other
                // subtype.
                chatMessageAdapter.actionListener.onFileAction(((ChatMessage.SendImageMessage) chatMessage).getReqId());
                return;
            case 2:
                ChatMessageAdapter chatMessageAdapter2 = this.adapter;
                ChatMessage chatMessage2 = this.item;
                Intrinsics.checkNotNullParameter(chatMessageAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage2, "$item");
                ChatMessage emojiMessage = (ChatMessage) chatMessage2;
                throw null;
            case 3:
                ChatMessage chatMessage3 = this.item;
                ChatMessageAdapter chatMessageAdapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(chatMessage3, "$item");
                Intrinsics.checkNotNullParameter(chatMessageAdapter3, "this$0");
                ArrayList<Avatar> avatars = ProfileCache.avatars;
                // The bot is looked up by the message's chatBotId with a null first argument. When no
                // match is found, the click does nothing.
                ChatBot findOrigin = ProfileCache.findOrigin(null, ((ChatMessage.ReceiveMessage) chatMessage3).chatBotId);
                if (findOrigin != null) {
                    chatMessageAdapter3.actionListener.onItemAction(findOrigin);
                }
                return;
            // Reached by kind 1 and by every code other than 0, 2 and 3; here the item must be a
            // ChatMessage.SendVideoMessage.
            default:
                ChatMessageAdapter chatMessageAdapter4 = this.adapter;
                ChatMessage chatMessage4 = this.item;
                Intrinsics.checkNotNullParameter(chatMessageAdapter4, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage4, "$item");
                chatMessageAdapter4.actionListener.onFileAction(((ChatMessage.SendVideoMessage) chatMessage4).getReqId());
                return;
        }
    }

    /**
     * Builds the bot-lookup click. The item must be a ChatMessage.ReceiveMessage, because kind 3
     * casts it to read chatBotId.
     */
    public ItemActionClickListener(ChatMessage chatMessage, ChatMessageAdapter chatMessageAdapter) {
        this.kind = 3;
        this.item = chatMessage;
        this.adapter = chatMessageAdapter;
    }
}
