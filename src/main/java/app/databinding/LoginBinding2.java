/*
 * Binds a login layout and its included loading layout, showing the loading layout only while the
 * view model's state reports isLoading. Three dirty bits drive a rebind: setVariable stores the
 * view model and sets 2, a state flow emission reaching onFieldChange sets 1, and invalidateAll
 * sets 4. executeBindings takes and clears the bits, points observation slot 0 at the current view
 * model's state flow, reads isLoading and toggles the loading root's visibility. It then runs the
 * nested binding, which also receives every lifecycle owner, invalidation and pending check.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.login.LoginViewModel;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class LoginBinding2 extends LoginBinding {
    /**
     * Records that slot 1 of the mapped array holds the binding of the included "loading" layout,
     * built from the given layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Child binding for the included layout; it is invalidated, executed and given the lifecycle
     * owner along with this binding.
     */
    public final LoadingStateBinding loadingBinding;
    /**
     * Bit 1 means the state flow emitted, bit 2 means the view model was replaced, bit 4 means
     * everything was invalidated.
     */
    public long dirtyFlags;

    static {
        String[] layoutNames = {"loading"};
        // 10 slots, the same count that the public constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES = includes;
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{2131558610});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362269, 2);
        VIEW_IDS.put(2131362194, 3);
        VIEW_IDS.put(2131362265, 4);
        VIEW_IDS.put(2131362278, 5);
        VIEW_IDS.put(2131362267, 6);
        VIEW_IDS.put(2131362366, 7);
        VIEW_IDS.put(2131362270, 8);
        VIEW_IDS.put(2131362089, 9);
    }

    public LoginBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, INCLUDES, VIEW_IDS));
    }

    // Takes the views found in the layout so they can be handed to the super constructor.
    private LoginBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[9], (Button) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (Button) bindings[5], (Button) bindings[7]);
        this.dirtyFlags = -1;
        LoadingStateBinding plainLayoutBinding = (LoadingStateBinding) bindings[1];
        this.loadingBinding = plainLayoutBinding;
        if (plainLayoutBinding != null) {
            // Registering the child as contained links it to this binding.
            setContainedBinding(plainLayoutBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets flags to 4 and also invalidates the child, so the first pass evaluates the state
        // and the child's own bindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        LoginViewModel.State state;
        long flags;
        // Snapshotting and clearing under the lock means bits set while this pass runs stay for
        // the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;
        // Masks in bits 1, 2 and 4; after setVariable alone, flags is 2 and 2 & 7 = 2, so the
        // state is read again.
        long stateFlags = flags & 7;
        boolean isLoading = false;
        if (stateFlags != 0) {
            kotlinx.coroutines.flow.StateFlow observableField = baseViewModel != null ? baseViewModel.state : null;
            // Moves observation slot 0 to the current view model's state flow, or to none when
            // there is no view model, so later emissions reach onFieldChange with index 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableField);
            if (observableField != null) {
                state = (LoginViewModel.State) observableField.getValue();
            } else {
                state = null;
            }
            if (state != null) {
                // With no view model or a null state, isLoading stays false and the loading root
                // is hidden.
                isLoading = state.isLoading();
            }
        }
        if (stateFlags != 0) {
            AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), isLoading);
        }
        // The child's pending bindings run after this binding's own updates.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        return this.loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the flags & 7 test, so a full pass re-reads the state.
            this.dirtyFlags = 4;
        }
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Only slot 0, the state flow, is observed; any other index is ignored.
        if (fieldIndex != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow observableField = (kotlinx.coroutines.flow.StateFlow) observable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Marks the state dirty; returning true tells the library to schedule a rebind.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child's observers follow the same lifecycle as this binding.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 20, the view model, is accepted; false for any other id tells the
        // caller it was not handled.
        if (20 != variableId) {
            return false;
        }
        // A non-null value that is not a LoginViewModel throws ClassCastException here; null
        // clears the view model.
        this.viewModel = (LoginViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies property listeners of id 20, then schedules executeBindings to apply bit 2.
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }
}
