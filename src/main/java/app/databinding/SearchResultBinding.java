/*
 * Binds a search-results screen: a RecyclerView of mates, an included loading layout shown while
 * the state is loading, and an included empty layout shown when the result list is empty.
 * setVariable sets bit 0x8, the state and mates StateFlows report through onFieldChange as bits
 * 0x1 and 0x4, and invalidateAll sets 0x10 and also invalidates both child bindings.
 * executeBindings clears the flags under the lock, recomputes only the parts whose bits are set,
 * and then runs the children's pending bindings.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.util.AppUtils;

import java.util.List;

public final class SearchResultBinding extends SearchResultMateBinding {
  // The base class's views and view model under the names the bindings below use.
  private final SettingsItemBinding mBinding = super.mboundView0;

  // The base class's views and view model under the names the bindings below use.
  private final androidx.recyclerview.widget.RecyclerView mMainList = super.mroot;

  /**
   * Describes four binding slots, with two included layouts inside slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
  public long mDirtyFlags = -1L;
  /**
   * The loading layout's child binding, taken from slot 2.
   */
  public final LoadingStateBinding mboundView01;

  static {
    // the "loading" and "empty" layouts are included at binding indexes 2 and 3
    String[] layouts = {"loading", "empty"};
    // The layout resource ids pair with slots 2 and 3, and mapBindings creates a child binding for
    // each.
    includes.setIncludes(0, layouts, new int[] {2, 3}, new int[] {2131558610, 2131558494});
  }

  public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
    // No id table is passed; every slot comes from the layout's binding tags and the includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
  }
  private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (app.databinding.SettingsItemBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ViewDataBinding emptyBinding = this.mBinding;
    if (emptyBinding != null) {
        // Makes the empty layout's binding (slot 3) a child, so it follows this binding's rebind
        // cycle.
        setContainedBinding(emptyBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView01 = (LoadingStateBinding) bindings[2];
    if (this.mboundView01 != null) {
        setContainedBinding(this.mboundView01);
    }
    this.mMainList.setTag(null);
    // Tags the root with this binding so the library can look it up from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit; it sits in both the 0x19 and 0x1c masks and is also
        // checked alone for the subtitle.
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, so a full refresh also rebinds their own expressions.
    mboundView01.invalidateAll();
    mBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The child bindings get the same lifecycle owner, so they observe on the same lifecycle as
      // this binding.
      mboundView01.setLifecycleOwner(owner);
      mBinding.setLifecycleOwner(owner);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    // Pending work in either child also counts, so a caller waiting on this binding waits for the
    // children as well.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    if (mBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Id 20 is the view model; any other id returns false.
      if (20 == variableId) {
          this.mViewModel = (SearchResultMateViewModel) variable;
          synchronized(this) {
              mDirtyFlags |= 0x8L;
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
    // Local field 0 (the state flow) sets 0x1, local field 1 sets 0x2 and local field 2 (the mates
    // flow) sets 0x4; only fieldId 0 counts as a change, and any other local field returns false.
    if (localFieldId != 0) {
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                changed = true;
            }
        }
        return changed;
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
    SearchResultMateViewModel presenter = mViewModel;
    boolean presenterMatesGetIsEmpty = false;
    List presenterMatesGet = null;
    boolean presenterStateIsLoading;
    // 0x1d is the union of the two masks below: 0x19 (refresh, view model, state) drives the
    // loading view, and 0x1c (refresh, view model, mates) drives the list and the empty view. For
    // example, a mates emission sets only 0x4, so the list updates and the loading view is left as
    // it was.
    if ((dirtyFlags & 0x1dL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {
                kotlinx.coroutines.flow.StateFlow presenterState;
                if (presenter != null) {
                    presenterState = presenter.state;
                } else {
                    presenterState = null;
                }
                // Registers the state flow as local field 0, replacing any flow registered
                // earlier.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, presenterState);

                SearchResultMateViewModel.State presenterStateGet;
                if (presenterState != null) {
                    presenterStateGet = (SearchResultMateViewModel.State) presenterState.getValue();
                } else {
                    presenterStateGet = null;
                }

                if (presenterStateGet != null) {
                    // A null view model, flow or state value counts as not loading.
                    presenterStateIsLoading = presenterStateGet.isLoading;
                } else {
                    presenterStateIsLoading = false;
                }
        } else {
            presenterStateIsLoading = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                kotlinx.coroutines.flow.StateFlow presenterMates;
                if (presenter != null) {
                    presenterMates = presenter.mates;
                } else {
                    presenterMates = null;
                }
                // Registers mates as local field 2, matching the 0x4 bit in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, presenterMates);

                if (presenterMates != null) {
                    presenterMatesGet = (List) presenterMates.getValue();
                }

                if (presenterMatesGet != null) {
                    // The list counts as empty only when it is non-null and empty; a null list
                    // leaves the flag false, so the empty view is hidden.
                    presenterMatesGetIsEmpty = presenterMatesGet.isEmpty();
                }
        }
    } else {
        presenterStateIsLoading = false;
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        AppUtils.setVisibleOrGone(this.mBinding.getRoot(), presenterMatesGetIsEmpty);
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mMainList, presenterMatesGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The no-results message is set on the empty layout only on a full refresh, not on every
        // list change.
        this.mBinding.setSubtitle("검색 결과가 없습니다.");
    }
    if ((dirtyFlags & 0x19L) != 0) {
        AppUtils.setVisibleOrGone(this.mboundView01.getRoot(), presenterStateIsLoading);
    }
    // The children rebind last, after this pass has set their visibility and subtitle.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mBinding);
  }
}
