/*
 * Abstract base holding a ComposeView, an included header binding and a MainMateViewModel variable
 * for the subclass to bind; the 2 passed to the base reserves two slots for observed fields.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.mate.MainMateViewModel;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class MainMateBinding extends ViewDataBinding {
    public MainMateViewModel viewModel;
    public final ComposeView composeView;
    public final ViewBaseBinding header;

    public MainMateBinding(Object bindingComponent, View root, ComposeView composeView, ViewBaseBinding header) {
        super(bindingComponent, root, 2);
        this.composeView = composeView;
        this.header = header;
    }
}
