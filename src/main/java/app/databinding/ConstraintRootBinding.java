/*
 * Abstract base for a layout whose binding exposes only its root ConstraintLayout; the 0 passed to
 * the base reserves no observed-field slots, and it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
