/*
 * Declares the views and the CommentUiModel variable of a comment header layout for data binding;
 * a concrete subclass does the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import p2.CommentUiModel;

public abstract class HeaderBinding extends ViewDataBinding {
	public final ImageView avatar;
	public final TextView contentText;
	public final TextView likeText;
	public final ImageButton menuButton;
	public final TextView nameText;
	public final TextView replyText;
	public final TextView timeText;
	public CommentUiModel comment;

	/**
	 * The five TextViews map in order to the name, time, content, like and reply text, and the 0
	 * passed up means the binding tracks no observable fields.
	 */
	public HeaderBinding(Object obj, View view, ImageView imageView, ImageButton imageButton, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
		super(obj, view, 0);
		this.avatar = imageView;
		this.menuButton = imageButton;
		this.nameText = textView;
		this.timeText = textView2;
		this.contentText = textView3;
		this.likeText = textView4;
		this.replyText = textView5;
	}
}
