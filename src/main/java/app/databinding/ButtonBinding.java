/*
 * Base binding for a layout with one Button, holding the MateUiModel item that subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import uimodel.MateUiModel;

public abstract class ButtonBinding extends ViewDataBinding {
  public final Button actionButton;

  /**
   * Set through the subclass's setVariable and read there by executeBindings.
   */
  public MateUiModel mItem;

  public ButtonBinding(Object _bindingComponent, View _root,
      Button actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
