/*
 * Holds typed references to an icon and six text views in an inflated layout, with a public item
 * field for the header the layout presents; it observes no local fields.
 */
package app.databinding;

import feed.ListItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public ListItem.Header item;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textOne;

    public final TextView textSix;
    public final TextView textThree;
    public final TextView textTwo;

    public InfoBinding2(Object obj, View view, ImageView imageView, TextView textView, TextView textView2,
                        TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // Text views are assigned in argument order, textView to textOne through textView6 to
        // textSix, so callers must pass them in that order.
        super(obj, view, 0);
        this.icon = imageView;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
    }
}
