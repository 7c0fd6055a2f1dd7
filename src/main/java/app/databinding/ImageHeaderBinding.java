/*
 * Binds a layout whose root is a ConstraintLayout holding one ImageView found by id. There are no
 * binding expressions, so a pass writes nothing to the views, and the dirty flags only record
 * whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ImageHeaderBinding extends ImageOnlyBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The id is mapped to index 1 of the bindings array, which the constructor passes to the base
    // class as the ImageView.
    sViewsWithIds.put(2131362446, 1);
  }

  public long mDirtyFlags = -1L;

  public ImageHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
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
      // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next executeBindings
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id while storing nothing and requesting no rebind.
    boolean variableSet = true;
    return variableSet;
  }
  private ImageHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageView) bindings[1]
      );

    // mapBindings was asked for two slots: index 0 is this root and index 1 the ImageView.
    final ConstraintLayout bindingRetVal = (ConstraintLayout) bindings[0];
    bindingRetVal.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

}
