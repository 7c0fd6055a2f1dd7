package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * binding with a single ComposeView root and no variables or observed fields, so a pass has
 * nothing to update
 */
public final class ComposeBinding extends ComposeHeaderBinding {
  public long mDirtyFlags = -1L;

  public ComposeBinding(androidx.databinding.c_2 bindingComponent, View root) {
    // one slot: index 0 is the ComposeView root itself
    this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 1, null, null));
  }

  private ComposeBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ComposeView) bindings[0]);
    this.composeView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    e0();
  }

  @Override
  public final void e0() {
    synchronized(this) {
        // 0x1 is the only bit; Y just clears it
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
