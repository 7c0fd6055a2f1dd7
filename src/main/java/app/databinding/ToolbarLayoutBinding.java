/*
 * Binds a toolbar screen layout that has no variables or expressions. The constructor maps fifteen
 * slots and passes a button, the toolbar and a text view to the base. After that only the
 * dirty-flag cycle runs: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * just clears it, so hasPendingBindings is true only between the two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ToolbarLayoutBinding extends ToolbarActivityBinding  {

  /**
   * Maps fourteen view ids to slots 1 to 14; slot 0 is read as the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131362619, 1);
    VIEW_IDS.put(2131362202, 2);
    VIEW_IDS.put(2131362200, 3);
    VIEW_IDS.put(2131362694, 4);
    VIEW_IDS.put(2131362693, 5);
    VIEW_IDS.put(2131362643, 6);
    VIEW_IDS.put(2131362642, 7);
    VIEW_IDS.put(2131362633, 8);
    VIEW_IDS.put(2131362632, 9);
    VIEW_IDS.put(2131362698, 10);
    VIEW_IDS.put(2131362697, 11);
    VIEW_IDS.put(2131362671, 12);
    VIEW_IDS.put(2131362670, 13);
    VIEW_IDS.put(2131361950, 14);
  }

  public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a fifteen-element array from the root before the private constructor casts
    // its entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
  }
  private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Only slots 14, 1 and 13 reach the base; the other mapped views are not kept by this
      // binding.
      super(bindingComponent, root, (Button) bindings[14]
        , (Toolbar) bindings[1]
        , (TextView) bindings[13]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the library can look it up from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Returns true for any id without storing the value, since no expression reads a variable.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change is ever reported.
    return false;
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole bind, since the layout has no expressions to evaluate.
        mDirtyFlags = 0L;
    }
  }
}
