/*
 * Base binding holding a TypeUiModel item, with no views of its own; subclasses supply them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.typeselect.TypeUiModel;

public abstract class TextBinding extends ViewDataBinding {
  public TypeUiModel mItem;

  public TextBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
