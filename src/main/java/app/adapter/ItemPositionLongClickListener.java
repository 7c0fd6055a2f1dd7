/*
 * Handles long presses on received chat rows by reporting to onViewAction the row view, one
 * content view, the message id, a string taken from the message, and whether the row is the
 * adapter's last item. Type 0 treats the message as a ReceiveBirdyImageMessage shown in an
 * ImageRowBinding and sends its username. Any other type treats it as a ReceiveMessage shown in a
 * ProfileHeaderBinding and sends its chatBotId.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat4.ChatMessage;
import app.databinding.ImageRowBinding;
import app.databinding.ProfileHeaderBinding;
import app.ui.base.BaseRecyclerViewAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPositionLongClickListener implements View.OnLongClickListener {

	public final ViewDataBinding binding;

	public final ChatMessage uiModel;

	public final BaseRecyclerViewAdapter.BindingViewHolder holder;
	public final ChatMessageAdapter adapter;

	public final int type;

	/**
	 * Holds the adapter position captured when the listener was made; it is not re-read when the
	 * press happens.
	 */
	public final int position;

	public ItemPositionLongClickListener(ChatMessageAdapter chatMessageAdapter, BaseRecyclerViewAdapter.BindingViewHolder bindingViewHolder, ViewDataBinding viewDataBinding, ChatMessage chatMessage, int position, int i) {
		this.type = i;
		this.adapter = chatMessageAdapter;
		this.holder = bindingViewHolder;
		this.binding = viewDataBinding;
		this.uiModel = chatMessage;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View view) {
		switch (this.type) {
			case 0:
				ChatMessageAdapter this$0 = this.adapter;
				RecyclerView.ViewHolder holder = this.holder;
				ViewDataBinding binding = this.binding;
				// The cast runs before the null checks below, so a wrong message kind fails here
				// first.
				ChatMessage.ReceiveBirdyImageMessage uiModel = (ChatMessage.ReceiveBirdyImageMessage) this.uiModel;
				int position = this.position;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(holder, "$holder");
				Intrinsics.checkNotNullParameter(binding, "$binding");
				Intrinsics.checkNotNullParameter(uiModel, "$uiModel");
				ChatMessageAdapter.ChatActionListener listener = this$0.actionListener;
				View itemView = holder.itemView;
				Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
				ImageView content = ((ImageRowBinding) binding).imageOne;
				Intrinsics.checkNotNullExpressionValue(content, "binding.ivContent");
				// The last argument is true only for the final row: with 5 items, position 4 gives
				// 5 == 4 + 1.
				listener.onViewAction(itemView, content, uiModel.messageId, uiModel.getUsername(), this$0.getItemCount() == position + 1);
				// Returning true consumes the press, so no click follows it.
				return true;
			default:
				ChatMessageAdapter this$02 = this.adapter;
				RecyclerView.ViewHolder holder2 = this.holder;
				ViewDataBinding binding2 = this.binding;
				ChatMessage.ReceiveMessage uiModel2 = (ChatMessage.ReceiveMessage) this.uiModel;
				int position2 = this.position;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				Intrinsics.checkNotNullParameter(holder2, "$holder");
				Intrinsics.checkNotNullParameter(binding2, "$binding");
				Intrinsics.checkNotNullParameter(uiModel2, "$uiModel");
				ChatMessageAdapter.ChatActionListener listener2 = this$02.actionListener;
				View itemView2 = holder2.itemView;
				Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
				TextView text = ((ProfileHeaderBinding) binding2).bioView;
				Intrinsics.checkNotNullExpressionValue(text, "binding.tvText");
				// Unlike type 0, this branch passes a TextView and the message's chatBotId instead
				// of a username.
				listener2.onViewAction(itemView2, text, uiModel2.messageId, uiModel2.chatBotId, this$02.getItemCount() == position2 + 1);
				return true;
		}
	}
}
