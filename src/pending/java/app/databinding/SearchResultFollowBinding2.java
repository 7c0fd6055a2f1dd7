package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.util.AppUtils;

import flow.LiveValue;
import flow.ObservableField;

import java.util.List;

/**
 * binds follow search results to a SearchResultFollowViewModel; bits are 0x1 state, 0x2 empty
 * include, 0x4 items, 0x8 view model replaced, 0x10 full rebind
 */
public final class SearchResultFollowBinding2 extends SearchResultFollowBinding {
  public static final ViewDataBinding.c_2 sIncludes = new ViewDataBinding.c_2(4);

  public long mDirtyFlags = -1L;

  public final LoadingStateBinding loadingBinding;

  static {
    // "loading" goes to slot 2 and "empty" to slot 3, the slots the constructor reads into
    // loadingBinding and emptyState
    String[] layouts = {"loading", "empty"};
    sIncludes.a(0, new int[]{2, 3}, new int[]{2131558610, 2131558494}, layouts);
  }

  public SearchResultFollowBinding2(androidx.databinding.c_2 bindingComponent,
      View root) {
    // 4 slots: root 0, result list 1, the two includes 2 and 3
    this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 4, sIncludes, null));
  }

  private SearchResultFollowBinding2(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (EmptyStateBinding) bindings[3], (RecyclerView) bindings[1]);
    if (this.emptyState != null) {
      this.emptyState.H = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingBinding = (LoadingStateBinding) bindings[2];
    if (this.loadingBinding != null) {
      this.loadingBinding.H = this;
    }
    this.resultList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // runs last because e0 calls into both includes, assigned in the super call and above
    e0();
  }

  @Override
  public final void e0() {
    synchronized(this) {
        // 16 is 0x10, inside every mask Y tests, so the first pass sets the list, both
        // visibilities and the subtitle
        mDirtyFlags = 16L;
    }
    loadingBinding.e0();
    emptyState.e0();
    j0();
  }

  @Override
  public final boolean d0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingBinding.d0()) {
        return true;
    }
    if (emptyState.d0()) {
        return true;
    }
    return false;
  }

  @Override
  public final void l0(androidx.lifecycle.v_2 lifecycleOwner) {
    super.l0(lifecycleOwner);
    loadingBinding.l0(lifecycleOwner);
    emptyState.l0(lifecycleOwner);
  }

  @Override
  public final boolean m0(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the view model variable
    if (20 == variableId) {
      mViewModel = (SearchResultFollowViewModel) variable;
      synchronized(this) {
          // bit 0x8 lies in 0x19 and 0x1c, so a new view model re-reads both state and items
          mDirtyFlags |= 0x8L;
      }
      N(20);
      j0();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean h0(Object object, int localFieldId, int fieldId) {
    // ids 0 and 2 match the reads in Y; id 1 sets bit 0x2, which no mask in Y includes
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((ObservableField) object, fieldId);
      case 1 :
        return onChangeEmptyState((EmptyStateBinding) object, fieldId);
      case 2 :
        return onChangeViewModelUiItems((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelState(
      ObservableField ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmptyState(EmptyStateBinding EmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUiItems(
      ObservableField ViewModelUiItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void Y() {
    long dirtyFlags;
    // flags are read and cleared under one lock so later changes land in the next pass
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchResultFollowViewModel viewModel = mViewModel;
    // these defaults hold when the items part is skipped: empty view hidden, list null
    boolean viewModelUiItemsIsEmpty = false;
    List viewModelUiItems = null;
    boolean viewModelStateIsLoading;

    // 0x1d = 0x10 | 0x8 | 0x4 | 0x1; bit 0x2 alone skips every read
    if ((dirtyFlags & 0x1dL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.state
                LiveValue viewModelState = ((viewModel != null) ? viewModel.state : null);
                androidx.databinding.h_2.a(this, 0, viewModelState);
                // read viewModel.state.getValue()
                SearchResultFollowViewModel.State viewModelStateGetValue = ((viewModelState != null) ? (SearchResultFollowViewModel.State) viewModelState.getValue() : null);
                // read viewModel.state.getValue().isLoading
                viewModelStateIsLoading = ((viewModelStateGetValue != null) ? viewModelStateGetValue.isLoading : false);
        }
        else {
                viewModelStateIsLoading = false;
        }
        // 0x1c = 0x10 | 0x8 | 0x4: full rebind, new view model or an items change
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.uiItemsFlow
                LiveValue viewModelUiItemsFlow = ((viewModel != null) ? viewModel.uiItemsFlow : null);
                androidx.databinding.h_2.a(this, 2, viewModelUiItemsFlow);
                // read viewModel.uiItemsFlow.getValue()
                if (viewModelUiItemsFlow != null) {
                        viewModelUiItems = (List) viewModelUiItemsFlow.getValue();
                }
                // a null list counts as not empty, so no view model hides the empty view while an
                // empty list shows it
                if (viewModelUiItems != null) {
                        viewModelUiItemsIsEmpty = viewModelUiItems.isEmpty();
                }
        }
    }
    else {
        viewModelStateIsLoading = false;
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // empty-view visibility and the list share one mask, so they always change together
        AppUtils.setVisibleOrGone(this.emptyState.B, viewModelUiItemsIsEmpty);
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.resultList, viewModelUiItems);
    }
    // the fixed subtitle is set only on a full rebind, never on item or state changes
    if ((dirtyFlags & 0x10L) != 0) {
        this.emptyState.setSubtitle("\uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
    }
    if ((dirtyFlags & 0x19L) != 0) {
        AppUtils.setVisibleOrGone(this.loadingBinding.B, viewModelStateIsLoading);
    }
    // both includes run on every pass, whatever bits were set
    loadingBinding.Z();
    emptyState.Z();
  }
}
