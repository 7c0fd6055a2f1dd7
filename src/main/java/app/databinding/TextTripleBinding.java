/*
 * Binding base for a row of three TextViews bound to a FeedItem.MineFeedItem; the constructor
 * assigns first, second and third in argument order and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import feed2.FeedItem;

public abstract class TextTripleBinding extends ViewDataBinding {
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;
	public FeedItem.MineFeedItem item;

	public TextTripleBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
		super(obj, view, 0);
		this.firstText = textView;
		this.secondText = textView2;
		this.thirdText = textView3;
	}
}
