/*
 * Subclasses pass the root and its text view. The text is kept in a final field for callers, and
 * the base binding is told to track zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of item_alert_list, whose root is the text itself. No variables and no observed fields.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    public final TextView title;

    public SingleTextBindingBase(Object bindingComponent, View root, TextView title) {
        super(bindingComponent, root, 0);
        this.title = title;
    }
}
