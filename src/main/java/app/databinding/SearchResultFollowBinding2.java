/*
 * Binds the follow search result list to a SearchResultFollowViewModel. setVariable stores the
 * model, and executeBindings reads its state and uiItems StateFlows. It submits the items to the
 * RecyclerView and toggles an empty view and a loading view. The empty-state and loading layouts
 * are child bindings that receive this binding's invalidation, lifecycle owner and bind passes.
 * Change callbacks only set bits in mDirtyFlags, and the next executeBindings pass turns those
 * bits into view updates.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.util.AppUtils;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public final class SearchResultFollowBinding2 extends SearchResultFollowBinding {
  // The base class's views and view model under the names the bindings below use.
  private final SettingsItemBinding emptyState = super.emptyBinding;
  /**
   * Both fields are set by field initializers, which run after the base constructor has set
   * emptyBinding and recyclerView, so they hold the same objects.
   */
  private final RecyclerView resultList = super.recyclerView;
  private SearchResultFollowViewModel mViewModel;
  /**
   * Four slots. The static block places the loading include in slot 2 and the empty include in
   * slot 3, both under the root view.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  /**
   * Bit 0x1 is the state, 0x2 the empty child, 0x4 the items, 0x8 the view model and 0x10 a full
   * rebind.
   */
  public long mDirtyFlags = -1L;

  public final LoadingStateBinding loadingBinding;

  static {
    String[] layouts = {"loading", "empty"};
    sIncludes.setIncludes(0, layouts, new int[]{2, 3}, new int[]{2131558610, 2131558494});
  }

  public SearchResultFollowBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  private SearchResultFollowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (SettingsItemBinding) bindings[3], (RecyclerView) bindings[1]);
    // emptyState already holds the base field at this point, so a missing include simply skips
    // registration.
    if (this.emptyState != null) {
      setContainedBinding(this.emptyState);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingBinding = (LoadingStateBinding) bindings[2];
    if (this.loadingBinding != null) {
      setContainedBinding(this.loadingBinding);
    }
    this.resultList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 alone re-reads both flows and also sets the fixed empty-state subtitle, which no
        // other bit triggers.
        mDirtyFlags = 16L;
    }
    loadingBinding.invalidateAll();
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the view model variable
    if (20 == variableId) {
      mViewModel = (SearchResultFollowViewModel) variable;
      // Keeps the base class's viewModel field equal to mViewModel.
      this.viewModel = this.mViewModel;
      synchronized(this) {
          // 0x8 falls in both the state mask and the items mask, so both flows are re-registered
          // on the next pass.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(20);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 2 are the ones passed to updateStateFlowRegistration below.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((StateFlow) object, fieldId);
      case 1 :
        return onChangeEmptyState((SettingsItemBinding) object, fieldId);
      case 2 :
        return onChangeViewModelUiItems((StateFlow) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelState(
      StateFlow StateFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmptyState(SettingsItemBinding EmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUiItems(
      StateFlow ViewModelUiItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchResultFollowViewModel viewModel = mViewModel;
    // Stays false when the items are not read or the list is null. Only a non-null empty list
    // shows the empty view.
    boolean viewModelUiItemsIsEmpty = false;
    List viewModelUiItems = null;
    boolean viewModelStateIsLoading;

    // 0x1d covers a full rebind, the view model, the items or the state. When none is set, loading
    // stays false and the items stay null.
    if ((dirtyFlags & 0x1dL) != 0) {
        // 0x19 covers a full rebind, a new view model or a state change.
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.state
                StateFlow viewModelState = ((viewModel != null) ? viewModel.state : null);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                // read viewModel.state.getValue()
                SearchResultFollowViewModel.State viewModelStateGetValue = ((viewModelState != null) ? (SearchResultFollowViewModel.State) viewModelState.getValue() : null);
                // read viewModel.state.getValue().isLoading
                viewModelStateIsLoading = ((viewModelStateGetValue != null) ? viewModelStateGetValue.isLoading : false);
        }
        else {
                viewModelStateIsLoading = false;
        }
        // 0x1c covers a full rebind, a new view model or an items change. A state change alone
        // (0x1) leaves the list untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.uiItemsFlow
                StateFlow viewModelUiItemsFlow = ((viewModel != null) ? viewModel.uiItems : null);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelUiItemsFlow);
                // read viewModel.uiItemsFlow.getValue()
                if (viewModelUiItemsFlow != null) {
                        viewModelUiItems = (List) viewModelUiItemsFlow.getValue();
                }
                if (viewModelUiItems != null) {
                        viewModelUiItemsIsEmpty = viewModelUiItems.isEmpty();
                }
        }
    }
    else {
        viewModelStateIsLoading = false;
    }
    // For example, an empty list from uiItems shows the empty view and submits the empty list,
    // while a null list hides the view and submits null.
    if ((dirtyFlags & 0x1cL) != 0) {
        AppUtils.setVisibleOrGone(this.emptyState.getRoot(), viewModelUiItemsIsEmpty);
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.resultList, viewModelUiItems);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // A fixed subtitle text, set only on a full rebind because it never changes.
        this.emptyState.setSubtitle("\uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Loading visibility follows the state's isLoading flag; a null state or a null view model
        // hides it.
        AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), viewModelStateIsLoading);
    }
    // The children bind after their root visibility has been decided above.
    executeBindingsOn(loadingBinding);
    executeBindingsOn(emptyState);
  }
}
