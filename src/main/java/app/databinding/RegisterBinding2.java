/*
 * Binds a registration layout's loading indicator to RegisterViewModel's state flow: setVariable
 * stores the view model, and executeBindings registers its state flow and shows the included
 * loading layout's root only while the state reports loading. A flow change, a new view model or
 * invalidateAll each sets one dirty bit, and any of them reruns the whole bind. An included
 * loading binding is kept in step for pending checks, invalidation, lifecycle and execution.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

public final class RegisterBinding2 extends RegisterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LoadingStateBinding mLoadingInclude;
    // Bits: 1 state, 2 view model, 4 initial bind.
    public long mDirtyFlags;

    /**
     * Nine slots: the root and a container found by tag, the included loading layout at 2, and
     * slots 3 to 8 found by id through sViewsWithIds.
     */
    public RegisterBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private RegisterBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 5, 3 and 6 go to the base class as an ImageView, the Toolbar and a TextView.
        super(component, view, (ImageView) bindings[5], (Toolbar) bindings[3], (TextView) bindings[6]);
        Barrier identity = (Barrier) bindings[7];
        FrameLayout logoWrapper = (FrameLayout) bindings[8];
        ImageView nextButton = (ImageView) bindings[4];
        // -1 is replaced at the end of the constructor by invalidateAll, which sets bit 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // setContainedBinding makes rebind requests from the included loading binding go through
        // this binding.
        this.mLoadingInclude = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mLoadingInclude);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Pending when this binding has dirty bits or the included loading binding has work.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLoadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 4 falls inside the mask 7 that executeBindings tests, so the next pass re-registers the
     * flow and reapplies the loading visibility; the include is invalidated too.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.mLoadingInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Only field 0, the state flow registered in executeBindings, at index 0 sets bit 1; a true
     * result makes the library request a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        if (fieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow observable = (kotlinx.coroutines.flow.StateFlow) object;
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Passes the same lifecycle owner on to the included loading binding.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mLoadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 20 is accepted; any other returns false. The view model goes to the inherited
     * viewModel field, and bit 2 makes the next pass re-register the flow, even when the new value
     * is null.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (RegisterViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    /**
     * Copies and clears the bits under the lock, then treats all three bits alike through mask 7:
     * read the state flow's current value and show the loading layout only if isLoading is true.
     * Example: with no view model the registration is cleared, loadingFlag stays false and the
     * loading root is hidden.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean loadingFlag = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        long stateDirty = dirtyFlags & 7;
        if (stateDirty != 0) {
            RegisterViewModel.State state = null;
            kotlinx.coroutines.flow.StateFlow stateFlow;
            if (viewModel != null) {
                stateFlow = viewModel.state;
            } else {
                stateFlow = null;
            }
            // Re-registering slot 0 moves the listener from any earlier flow to the current one,
            // or removes it when the flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                state = (RegisterViewModel.State) stateFlow.getValue();
            }
            if (state != null) {
                loadingFlag = state.isLoading();
            }
        }
        if (stateDirty != 0) {
            // The include's root view is toggled here, not a child view.
            AppUtils.setVisibleOrGone(this.mLoadingInclude.getRoot(), loadingFlag);
        }
        // The included binding runs its pending work after this binding's own update.
        executeBindingsOn(this.mLoadingInclude);
    }

    static {
        // The included loading layout sits inside view 1 and becomes slot 2; the ids listed below
        // fill slots 3 to 8.
        String[] includeTags = {"loading"};
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, includeTags, new int[]{2}, new int[]{2131558610});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362619, 3);
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131362273, 5);
        sViewsWithIds.put(2131362713, 6);
        sViewsWithIds.put(2131361903, 7);
        sViewsWithIds.put(2131362028, 8);
    }
}
