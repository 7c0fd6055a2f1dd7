/*
 * Base binding for a row with a divider, start and end icons and a value TextView. The constructor
 * stores the views and tracks no observable fields, and mLabel is the one mutable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {
    public String mLabel;
    public final View mDivider;
    public final ImageView mEndIcon;
    public final ImageView mStartIcon;
    public final TextView mValueText;

    public ViewBaseBinding(Object obj, View view, View view2, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.mDivider = view2;
        this.mStartIcon = imageView;
        this.mEndIcon = imageView2;
        this.mValueText = textView;
    }
}
