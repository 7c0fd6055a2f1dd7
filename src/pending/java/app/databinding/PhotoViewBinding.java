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

/**
 * photo viewer binding whose views are found by id only, with no variables or expressions
 */
public final class PhotoViewBinding extends PhotoViewerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // keys map to slots 1 to 5, matching the casts in the constructor; slot 0 is the root layout
    sViewsWithIds.put(2131362619, 1);
    sViewsWithIds.put(2131362220, 2);
    sViewsWithIds.put(2131361982, 3);
    sViewsWithIds.put(2131362266, 4);
    sViewsWithIds.put(2131362767, 5);
  }

  public PhotoViewBinding(androidx.databinding.c_2 bindingComponent, View root) {
    // 6 slots: the root at 0 plus the five id-mapped views
    this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PhotoViewBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    // arguments follow the super class's order, not slot order: 3, 2, 4, 1, 5
    super(bindingComponent, root, (ConstraintLayout) bindings[3], (ImageButton) bindings[2], (PhotoView) bindings[4], (Toolbar) bindings[1], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    e0();
  }

  @Override
  public final void e0() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    j0();
  }

  @Override
  public final boolean d0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean m0(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean h0(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void Y() {
    // nothing to apply; clearing the flags is all a pass does
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
