/*
 * Abstract binding for a toolbar that holds four text views (title, subtitle, value and unit),
 * with no variables and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView unitView;
    public final TextView valueView;

    /**
     * The text views are assigned by position, in the order title, subtitle, value and unit.
     */
    public ToolbarTextBinding(Object obj, View view, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.toolbar = toolbar;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.unitView = textView4;
    }
}
