/*
 * Binding for a tab layout and a ViewPager2 under a ConstraintLayout, with no bound data to apply.
 * Both views are found by id and handed to TabPagerOnlyBinding. setVariable accepts the
 * SearchViewModel id without keeping the value. executeBindings only clears the flags, so a rebind
 * changes no view.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.search.SearchViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabBinding extends TabPagerOnlyBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    // This view id is given as a raw number rather than an R constant; it fills slot 2, which
    // becomes the ViewPager2.
    sViewsWithIds.put(2131362765, 2);
  }

  public SearchTabBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root ConstraintLayout in 0, the tab layout in 1, and the pager in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SearchTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TabLayout) bindings[1]
        , (ViewPager2) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // 20 is the id of the viewModel variable; it is accepted but not stored
    if (20 == variableId) {
      // The cast still throws ClassCastException for an object that is not a SearchViewModel, even
      // though the value is then dropped.
      SearchViewModel viewModel = (SearchViewModel) variable;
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
    synchronized(this) {
      // Nothing is bound, so clearing the flags is all that makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
  flag mapping end*/
}
