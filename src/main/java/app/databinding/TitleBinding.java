/*
 * Abstract binding for a layout with a title text view and, in one of its two constructors, a
 * subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleView;
    /**
     * Typed Object and left null by the three-argument constructor; only the four-argument
     * constructor, which takes the root first, sets it.
     */
    public Object subtitleView;

    public TitleBinding(Object component, View root, TextView titleView) {
        super(component, root, 0);
        this.titleView = titleView;
    }

    public TitleBinding(View root, TextView titleView, TextView subtitleView, Object component) {
        super(component, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
