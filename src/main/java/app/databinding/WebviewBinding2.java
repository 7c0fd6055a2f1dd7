/*
 * Binds a WebviewViewModel's state to a web screen: the state's title goes to a TextView, and its
 * loading flag drives the loading view of an included LoadingStateBinding. The view model's state
 * StateFlow is registered in observed slot 0, so each new value arrives through onFieldChange and
 * marks bit 0. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also
 * act on the included binding, so it stays in step with this one. executeBindings resolves the
 * whole chain from view model to state value under the 0x7 mask.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.common.WebviewViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.ui.base.BaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class WebviewBinding2 extends WebviewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in total. Index 0, the root, holds one include named "loading", placed in slot 2
    // with the given layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"loading"}, new int[] {2}, new int[] {2131558610});
    sViewsWithIds = new SparseIntArray();
    // The toolbar and the WebView are found by id in slots 3 and 4; the title sits in slot 1.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.webview, 4);
  }

  /**
   * The included loading layout's binding, whose loadingView has its visibility set by
   * executeBindings.
   */
  public final LoadingStateBinding mboundView2;
  public final TextView titleText;

  public WebviewBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WebviewBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (Toolbar) bindings[3]
        , (WebView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (LoadingStateBinding) bindings[2];
    // Registered as contained only when mapBindings produced it.
    if(this.mboundView2 != null) {
      setContainedBinding(this.mboundView2);
    }
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the initial flag, inside the 0x7 mask, so the title and the loading view are
        // set on the first pass.
        mDirtyFlags = 4L;
    }
    // Invalidating the included binding too makes it rebind along with this one.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending work here, even when this binding's
    // own flags are clear.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the viewModel variable
    if (20 == variableId) {
      this.viewModel = (WebviewViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the state flow registered by executeBindings.
        return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow viewModelState, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelStateTitle = null;
    boolean viewModelStateIsLoading = false;
    BaseViewModel viewModel = this.viewModel;
    kotlinx.coroutines.flow.StateFlow viewModelState = null;
    WebviewViewModel.State viewModelStateValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
        // Registers the current flow, or null when no view model is set, before its value is read,
        // so later emissions mark bit 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = (WebviewViewModel.State) viewModelState.getValue();
                }

                // A null view model or state value leaves the title null and loading false.
                if (viewModelStateValue != null) {
                    // read viewModel.state.value.title
                    viewModelStateTitle = viewModelStateValue.title;
                    // read viewModel.state.value.loading
                    viewModelStateIsLoading = viewModelStateValue.isLoading;
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // loading false, which includes the no-state case, is what reaches setVisibleOrGone for
        // the loading view.
        AppUtils.setVisibleOrGone(this.mboundView2.loadingView, viewModelStateIsLoading);
        TextViewBindingAdapter.setText(this.titleText, viewModelStateTitle);
    }
    // Runs on every pass, whether or not this binding's own bits were set, so the included binding
    // applies its own pending changes.
    executeBindingsOn(this.mboundView2);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.state
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included binding gets the same lifecycle owner, which it needs for any lifecycle-aware
      // observation of its own.
      mboundView2.setLifecycleOwner(lifecycleOwner);
  }
}
