/*
 * Holds references to two text views of an inflated layout and observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        // The first text argument becomes firstText and the second becomes secondText.
        this.firstText = textView;
        this.secondText = textView2;
    }
}
