/*
 * Holds the single ComposeView of a header layout that observes no fields, plus a public constant
 * DEFAULT_VALUE that the static initializer sets to zero.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ComposeView composeView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ComposeHeaderBinding(Object _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
