/*
 * Holds the two buttons and two text views of a footer layout for subclasses to bind; the 0 passed
 * to the base constructor means this binding observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentFooterBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitleView;
    public final TextView titleView;

    public CommentFooterBinding(Object bindingComponent, View view, Button primaryButton, Button secondaryButton, TextView subtitleView, TextView titleView) {
        super(bindingComponent, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
