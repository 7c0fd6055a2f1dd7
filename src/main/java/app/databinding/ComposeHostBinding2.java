/*
 * Abstract binding that only holds a ComposeView; passing 0 to the base constructor gives it no
 * observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding2 extends ViewDataBinding {
  public final ComposeView composeView;

  public ComposeHostBinding2(Object _bindingComponent, View _root, ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
