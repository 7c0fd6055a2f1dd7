/*
 * Abstract data-binding holder with no view references, only a MateMenuUiModel viewModel field,
 * and a local field count of zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat4.MateMenuUiModel;

public abstract class ContainerBinding extends ViewDataBinding
{

    public MateMenuUiModel viewModel;

    public ContainerBinding(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
