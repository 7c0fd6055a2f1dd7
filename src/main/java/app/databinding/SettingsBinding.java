/*
 * Abstract base for a settings screen binding that holds a toolbar, a title, a subtitle and seven
 * text views in a fixed constructor order. It declares no view model or other variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final TextView fifthView;
    public final TextView firstView;
    public final TextView fourthView;
    public final TextView secondView;
    public final TextView seventhView;

    public final TextView sixthView;
    public final TextView subtitleView;
    public final TextView thirdView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public SettingsBinding(Object component, View root, Toolbar toolbar, TextView titleView, TextView subtitleView, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView, TextView seventhView) {
        // Passes zero observable slots, so no flow or observable field is tracked.
        super(component, root, 0);
        // A subclass must pass the views in the order of the parameters; every argument is stored
        // as is, with no check.
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }
}
