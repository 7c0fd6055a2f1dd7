package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * binding whose root is the ImageView itself; no variables or observed fields, so Y has nothing to
 * set
 */
public final class ImageOnlyBinding extends ImageItemBaseBinding {
  public long mDirtyFlags = -1L;

  public ImageOnlyBinding(androidx.databinding.c_2 bindingComponent,
      View root) {
    // one slot: index 0 is the root ImageView
    this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 1, null, null));
  }

  private ImageOnlyBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[0]);
    this.imageView.setTag(null);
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

  /**
   * any variable id is reported as set, though nothing is stored
   */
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
