/*
 * Binding base for a single-label layout whose bound variable is a QuickReplyUiModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat4.QuickReplyUiModel;

public abstract class ItemTextBinding extends ViewDataBinding {
	public final TextView label;
	public QuickReplyUiModel item;

	public ItemTextBinding(Object obj, View view, TextView textView) {
		super(obj, view, 0);
		this.label = textView;
	}
}
