/*
 * Wraps a layout root as a binding with no view fields, variables or observed slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
  public ViewOnlyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
