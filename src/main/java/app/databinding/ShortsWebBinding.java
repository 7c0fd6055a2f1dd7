/*
 * Binding with no views beyond its root ConstraintLayout and no binding expressions.
 * executeBindings only clears the flags, and the single accepted variable is stored in the base
 * class's title field without scheduling a pass.
 */
package app.databinding;

import ai.raltelio.dearmate.view.common.ShortsWebViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ShortsWebBinding extends SingleTextBinding2 {
  public long mDirtyFlags = -1L;

  public ShortsWebBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only flag ever set; it marks a pass as pending until executeBindings clears
      // it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 20 is stored without setting a dirty bit or requesting a rebind; any other id returns
    // false.
    if (20 == variableId) {
      this.title = variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ShortsWebBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);

    // mapBindings was asked for one slot, so index 0, the root, is the only entry.
    final ConstraintLayout bindingRetVal = (ConstraintLayout) bindings[0];
    bindingRetVal.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

}
