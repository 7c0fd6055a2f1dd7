/*
 * Holds the single ComposeView of a data-binding layout so callers can set Compose content on it;
 * the zero passed upward means the layout observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFooterBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeFooterBinding(Object _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
