/*
 * Handles long presses on chat rows by passing the row's root view and one image view from its
 * binding to the adapter's onViewAction. The integer type decides which binding class the stored
 * binding is cast to. Type 0 reads leftIcon from an IconTextBinding, and any other value reads
 * primaryImage from an ImageTextBinding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding;
import app.databinding.ImageTextBinding;
import app.ui.base.BaseRecyclerViewAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
	/**
	 * Must agree with the binding's class, or the cast in onLongClick throws ClassCastException.
	 */
	public final int type;

	public final BaseRecyclerViewAdapter.BindingViewHolder holder;

	public final ViewDataBinding binding;
	public final ChatMessageAdapter adapter;

	public ItemLongClickListener(ChatMessageAdapter chatMessageAdapter, BaseRecyclerViewAdapter.BindingViewHolder holder, ViewDataBinding binding, int i) {
		this.type = i;
		this.adapter = chatMessageAdapter;
		this.holder = holder;
		this.binding = binding;
	}

	@Override
	public final boolean onLongClick(View view) {
		switch (this.type) {
			case 0:
				ChatMessageAdapter this$0 = this.adapter;
				RecyclerView.ViewHolder holder = this.holder;
				ViewDataBinding binding = this.binding;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter(holder, "$holder");
				Intrinsics.checkNotNullParameter(binding, "$binding");
				ChatMessageAdapter.ChatActionListener listener = this$0.actionListener;
				View itemView = holder.itemView;
				Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
				ImageView content = ((IconTextBinding) binding).leftIcon;
				Intrinsics.checkNotNullExpressionValue(content, "binding.ivContent");
				// No message data is carried on this path: the id is 0L, the string is empty and
				// the final flag is false.
				listener.onViewAction(itemView, content, 0L, "", false);
				// Returning true marks the long press as consumed, so Android does not also
				// deliver a click for it.
				return true;
			default:
				ChatMessageAdapter this$02 = this.adapter;
				RecyclerView.ViewHolder holder2 = this.holder;
				ViewDataBinding binding2 = this.binding;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				Intrinsics.checkNotNullParameter(holder2, "$holder");
				Intrinsics.checkNotNullParameter(binding2, "$binding");
				ChatMessageAdapter.ChatActionListener listener2 = this$02.actionListener;
				View itemView2 = holder2.itemView;
				Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
				ImageView content2 = ((ImageTextBinding) binding2).primaryImage;
				Intrinsics.checkNotNullExpressionValue(content2, "binding.ivContent");
				listener2.onViewAction(itemView2, content2, 0L, "", false);
				return true;
		}
	}
}
