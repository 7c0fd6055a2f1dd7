/*
 * Holds typed references to a toolbar and five text views from an inflated layout; it observes no
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding2 extends ViewDataBinding {
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public final Toolbar toolbar;

    public ToolbarTextBinding2(Object obj, View view, Toolbar toolbar2, TextView textView, TextView textView2,
                               TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        // The toolbar comes first in the arguments, then the texts in order from one to five, so
        // callers must keep that order.
        this.toolbar = toolbar2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
    }
}
