/*
 * Abstract base for the password screen binding: it holds the toolbar, a text view and a
 * PasswordViewModel field for a subclass to bind.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordBinding extends ViewDataBinding {
    public PasswordViewModel viewModel;

    public final TextView tvTag;

    public final Toolbar toolbar;



    public PasswordBinding(Object component, View root, Toolbar toolbar, TextView tvTag) {
        // Reserves one observable slot in the base class.
        super(component, root, 1);
        this.toolbar = toolbar;
        this.tvTag = tvTag;
    }

}
