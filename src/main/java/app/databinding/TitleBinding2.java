/*
 * Binds the text of an AuthUiModel into a single title TextView under a ConstraintLayout.
 * setVariable stores the model in the subtitleView field inherited from TitleBinding and marks bit
 * 0. executeBindings casts that field back, reads getText() under the 0x3 mask and sets it as the
 * title's text.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import auth.AuthUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleBinding2 extends TitleBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The desc view fills slot 2 but is not passed on; only slot 1, the title, reaches
    // TitleBinding.
    sViewsWithIds.put(R.id.desc, 2);
  }

  public TitleBinding2(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: root in 0, tagged title in 1, and desc in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private TitleBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the initial flag, so the title is set on the first pass even with nothing
        // bound.
        mDirtyFlags = 0x2L;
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
    // 9 is the id of the bound item variable
    if (9 == variableId) {
      // The model is kept in the subtitleView field, and executeBindings reads it from there.
      this.subtitleView = (AuthUiModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fieldText = null;
    // The cast only succeeds for the AuthUiModel stored by setVariable, or for null.
    AuthUiModel field = (AuthUiModel) subtitleView;

    if ((dirtyFlags & 0x3L) != 0) {
                if (field != null) {
                    // read field.text
                    fieldText = field.getText();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // An unset model leaves fieldText null, so the title text is cleared.
        TextViewBindingAdapter.setText(this.titleView, fieldText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): field
      flag 1 (0x2L): null
  flag mapping end*/
}
