/*
 * Binds an inquiry screen's RecyclerView to the list in the view model's state4 StateFlow.
 * setVariable stores the view model, and executeBindings registers the flow as local field 0, so
 * each emission comes back through onFieldChange. Every trigger sets a bit in mDirtyFlags, which
 * executeBindings reads once and clears under the lock. Any of the three bits makes
 * executeBindings re-register the flow and resubmit the whole list without animation.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.RecyclerViewExtensionsKt;

import java.util.List;

public final class InquireBinding2 extends InquireBinding  {

  // The base class's views and view model under the names the bindings below use.

  private final androidx.recyclerview.widget.RecyclerView mMainList = super.mlist;

  /**
   * Maps one view id to slot 2 of the three-slot array; the constructor reads only slots 0 and 1.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131362274, 2);
  }

  public InquireBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root into a three-element array before the private constructor casts
    // its entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }
  private InquireBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mMainList.setTag(null);
    // Tags the root with this binding so the library can look it up from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; executeBindings' 0x7 mask includes it, so the next pass
        // rebinds everything.
        mDirtyFlags = 0x4L;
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
      // Id 20 is the view model; any other id returns false, telling the caller the variable was
      // not taken.
      if (20 == variableId) {
          this.mViewModel = (InquireViewModel) variable;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(20);
          requestRebind();
          return true;
      }
      return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the registered state4 flow, is tracked, and only fieldId 0 marks a
    // change, setting bit 0x1.
    if (localFieldId != 0) {
        return false;
    }
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
        }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    InquireViewModel presenter = mViewModel;
    // Bits 0x1 (flow emitted), 0x2 (view model set) and 0x4 (full refresh) all lead to the same
    // work; for example, setting a view model leaves flags at 0x2, so changed is 0x2 and the list
    // is resubmitted.
    long changed = dirtyFlags & 0x7L;
    List inquiriesValue = null;
    if (changed != 0) {
        kotlinx.coroutines.flow.StateFlow inquiries;
        if (presenter != null) {
            inquiries = presenter.state4;
        } else {
            inquiries = null;
        }
        // Re-registering on every pass moves observation to the current view model's flow, or
        // drops it when the view model is null.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inquiries);
        if (inquiries != null) {
            inquiriesValue = (List) inquiries.getValue();
        }
    }
    if (changed != 0) {
        // A null view model or flow submits a null list.
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mMainList, inquiriesValue);
    }
  }
}
