/*
 * Binds a photo viewer layout. mapBindings fills six slots: the root ConstraintLayout in slot 0
 * and five views found by resource id in slots 1 to 5. The constructor hands those five to the
 * base class in the base class's own argument order. With no variables or observed fields, binding
 * passes only clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding extends PhotoViewerBinding {
  /**
   * Id-to-slot table filled in the static block. It covers slots 1 to 5 and leaves slot 0 for the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131362619, 1);
    sViewsWithIds.put(2131362220, 2);
    sViewsWithIds.put(2131361982, 3);
    sViewsWithIds.put(2131362266, 4);
    sViewsWithIds.put(2131362767, 5);
  }

  public PhotoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PhotoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered here: 3, 2, 4, 1 and 5 feed the base constructor's layout, button, photo
    // view, toolbar and text parameters.
    super(bindingComponent, root, (ConstraintLayout) bindings[3], (ImageButton) bindings[2], (PhotoView) bindings[4], (Toolbar) bindings[1], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for every id while storing nothing.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
