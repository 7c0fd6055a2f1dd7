/*
 * Concrete binding for the main mate screen: a ConstraintLayout root holding a ComposeView and two
 * included layouts, a toolbar header binding and a loading binding. Its one expression shows or
 * hides the loading view from isLoading() on the MainMateViewModel's state StateFlow. A new view
 * model or a state emission sets a dirty bit and requests a rebind. executeBindings then
 * re-registers the flow, reads its current value and runs both child bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to both children, so the three bindings
 * refresh together.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.mate.MainMateViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import kotlinx.coroutines.flow.StateFlow;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;

public final class MainMateBinding2 extends MainMateBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIds;
    public long dirtyFlags;
    public final LoadingStateBinding loadingBinding;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = layouts;
        // Included "toolbar" and "loading" layouts at binding indexes 1 and 2
        layouts.setIncludes(0, new String[]{"toolbar", "loading"}, new int[]{1, 2}, new int[]{2131558683, 2131558610});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        // Only the ComposeView is found by id, at slot 3, after the two included layouts.
        sparseIntArray.put(2131362300, 3);
    }

    public MainMateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: root 0, header include 1, loading include 2, ComposeView 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sparseIds));
    }

    private MainMateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 fills the base class's ComposeView and slot 1 its header binding. The loading
        // binding at slot 2 is kept in this subclass.
        super(bindingComponent, view, (ComposeView) bindings[3], (ViewBaseBinding) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        LoadingStateBinding binding = (LoadingStateBinding) bindings[2];
        this.loadingBinding = binding;
        if (binding != null) {
            // Makes the child a contained binding of this one. The call is skipped when the
            // include slot came back null.
            setContainedBinding(binding);
        }
        ViewDataBinding viewDataBinding = this.header;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        StateFlow state;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.viewModel;
        // Bits: 1 state, 4 view model, 8 full rebind
        long stateChanged = 13 & flags;
        boolean loading = false;
        // Mask 13 = 1 + 4 + 8, so a state emission, a new view model or a full rebind all
        // recompute loading. Bit 2, the header change, is not part of this mask.
        if (stateChanged != 0) {
            if (baseViewModel != null) {
                state = baseViewModel.state;
            } else {
                state = null;
            }
            // Re-points local field 0 at the current flow, or at nothing when it is null, so a new
            // view model swaps the observed StateFlow. Its emissions come back through
            // onFieldChange with localFieldId 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            MainMateViewModel.State value = state != null ? (MainMateViewModel.State) state.getValue() : null;
            // A null view model, a null flow or a null state value all leave loading false, which
            // hides the loading view.
            if (value != null) {
                loading = value.isLoading();
            }
        }
        if (stateChanged != 0) {
            // Example: isLoading() true makes the loading view visible. A later emission with
            // false sets bit 1, and the next pass hides the view.
            AppUtils.setVisibleOrGone(this.loadingBinding.loadingView, loading);
        }
        // Both children execute after this binding has written the loading view, within the same
        // pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending means this binding or either child has pending work. The header is asked first,
        // and the loading binding is asked only when the header has none.
        if (!this.header.hasPendingBindings()) {
            return this.loadingBinding.hasPendingBindings();
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone marks a full rebind. Both children are invalidated too, so one pass
            // refreshes all three bindings.
            this.dirtyFlags = 8L;
        }
        this.header.invalidateAll();
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Local field 0 is the state flow registered in executeBindings, and local field 1 is
            // the header binding.
            return onChangeViewModelState((StateFlow) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeHeader((ViewBaseBinding) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to both children, so every binding in this tree observes against one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is accepted. It is cast to MainMateViewModel, so a value of another
        // type throws ClassCastException.
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (MainMateViewModel) variable;
        synchronized (this) {
            // Bit 4 makes the next executeBindings pick up the new view model's state flow.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    private boolean onChangeViewModelState(StateFlow state, int fieldId) {
        // fieldId 0 means the flow's value changed; other field ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeader(ViewBaseBinding header, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 records a header change. executeBindings reads no expression from it, so its
            // only effect is that hasPendingBindings returns true.
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
