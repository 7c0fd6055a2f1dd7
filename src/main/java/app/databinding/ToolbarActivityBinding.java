/*
 * Abstract binding base that holds a toolbar screen's action button, toolbar and title view as
 * public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
	public final Button actionButton;

	public final Toolbar toolbar;

	public final TextView titleView;

	public ToolbarActivityBinding(
		final Object bindingComponent,
		final View root,
		final Button actionButton,
		final Toolbar toolbar,
		final TextView titleView
	) {
		// Passes 0 as the local field count, so no observable fields are tracked.
		super(bindingComponent, root, 0);
		this.actionButton = actionButton;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

}
