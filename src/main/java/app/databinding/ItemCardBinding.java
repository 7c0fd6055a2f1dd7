/*
 * Declares the views of a card row bound to a ChatMessage.SendVideoMessage: two buttons, an icon,
 * a thumbnail, a progress bar, two text views and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class ItemCardBinding extends ViewDataBinding {
	public final ImageButton button;
	public final View divider;
	public final ImageView icon;
	public final LinearLayout layout;
	public final ProgressBar progress;
	public ChatMessage.SendVideoMessage item;
	public final ImageButton secondButton;
	public final TextView subtitle;
	public final ImageView thumbnail;
	public final TextView title;

	/**
	 * Arguments are assigned by position: the first ImageView is icon and the second is thumbnail,
	 * the first TextView is title and the second is subtitle, and the trailing View is the
	 * divider. No observable fields are tracked.
	 */
	public ItemCardBinding(Object obj, View view, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageView imageView, ProgressBar progressBar, TextView textView, ImageView imageView2, TextView textView2, View view2) {
		super(obj, view, 0);
		this.layout = linearLayout;
		this.button = imageButton;
		this.secondButton = imageButton2;
		this.icon = imageView;
		this.progress = progressBar;
		this.title = textView;
		this.thumbnail = imageView2;
		this.subtitle = textView2;
		this.divider = view2;
	}
}
