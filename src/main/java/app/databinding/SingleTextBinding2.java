/*
 * Binding base with one title slot typed as Object; the first constructor stores the given
 * TextView there, and the second leaves it null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
	public Object title;

	public SingleTextBinding2(Object obj, View view, TextView textView) {
		super(obj, view, 0);
		this.title = textView;
	}

	public SingleTextBinding2(Object obj, View view) {
		super(obj, view, 0);
	}
}
