/*
 * Shows an included loading layout while the PasswordViewModel's state reports loading. The state
 * StateFlow is registered as local field 0, so each emission reaches onFieldChange and sets bit 1.
 * setVariable sets bit 2 and invalidateAll sets bit 4. Under any of these bits, executeBindings
 * reads state.isLoading, passes it on for the included root, and then runs the included binding's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded
 * to the included binding so the two stay in step.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;

public final class PasswordBinding2 extends PasswordBinding {
    /**
     * Binding of the included layout, taken from slot 1 of the mapped bindings.
     */
    public final LoadingStateBinding includedLayout;
    /**
     * Six slots; the static block records which slot holds the included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"loading"};
        // the included layout sits at binding index 1 of the root at index 0
        includedLayouts.setIncludes(0, layouts, new int[]{1}, new int[]{2131558610});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362619, 2);
        viewIdMap.put(2131362269, 3);
        viewIdMap.put(2131362723, 4);
        viewIdMap.put(2131362028, 5);
    }

    public PasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout, slot 1 the included binding, and slots 2 to 5 come from
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIdMap));
    }


    private PasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[2], (TextView) bindings[4]);
        this.includedLayout = (LoadingStateBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordViewModel viewModel = this.viewModel;
        boolean isLoading = false;

        if ((dirtyFlags & 7L) != 0) {

                PasswordViewModel.State state = null;
                kotlinx.coroutines.flow.StateFlow stateField = null;
                if (viewModel != null) {
                    stateField = viewModel.state;
                }

                // Runs on every pass so that local field 0 always observes the current view
                // model's state flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateField);
                if (stateField != null) {
                    state = (PasswordViewModel.State) stateField.getValue();
                }

                // With no view model, flow or state, isLoading stays false and false is passed on.
                if (state != null) {
                    isLoading = state.isLoading();
                }
        }

        if ((dirtyFlags & 7L) != 0) {
                AppUtils.setVisibleOrGone(this.includedLayout.getRoot(), isLoading);
        }


        // Runs after this binding's own updates, so the included layout binds in the same pass.
        executeBindingsOn(includedLayout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set, but the 7 mask covers bits 1, 2 and 4, so the state is still
            // re-read.
            dirtyFlags = 4;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                kotlinx.coroutines.flow.StateFlow viewModelState = (kotlinx.coroutines.flow.StateFlow) object;
                // Only field id 0 on the flow counts as a value change; anything else is ignored.
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner so that it observes lifecycle-aware data too.
        this.includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
            if (20 == variableId) {
                this.viewModel = (PasswordViewModel) viewModel;
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(20);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
