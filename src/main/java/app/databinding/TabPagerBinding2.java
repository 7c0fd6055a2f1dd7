/*
 * Binding for a title, a pager, a tab layout and an action button under a ConstraintLayout,
 * passing them to TabPagerBinding. All four views are found by view id and no data is bound.
 * setVariable returns true for any id and stores nothing. executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 extends TabPagerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are filled from these ids; slot 0 is the root.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.action_button, 4);
  }

  public TabPagerBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TabPagerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes them in the order button (slot 4), tab layout (3), title (1), pager
    // (2).
    super(bindingComponent, root
        , (Button) bindings[4]
        , (TabLayout) bindings[3]
        , (TextView) bindings[1]
        , (ViewPager2) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag here, the initial one.
        mDirtyFlags = 0x1L;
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
      // Reports every variable id as set, including ids this layout has no use for.
      return variableSet;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With nothing to bind, this only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
