/*
 * Binds a LockViewModel's state flow to the lock setting screen, where one boolean from the state
 * drives the switch's checked state and the visibility of the subtitle and status texts. A flow
 * change, a new view model or invalidateAll sets bits in dirtyFlags, and executeBindings reads and
 * clears those bits and re-renders.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.lock.LockViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import app.ui.base.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.util.AppUtils;

public final class LockSettingBindingImpl extends LockSettingBinding {

    /**
     * Maps view ids to indexes 4 to 6 for mapBindings; index 4 becomes the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The bits are 1 for a state-flow change, 2 for a new view model and 4 for invalidateAll.
     * Every bit falls inside the mask 7, so any change re-renders all three views.
     */
    public long dirtyFlags;

    public final TextView subtitleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362619, 4);
        sViewsWithIds.put(2131362202, 5);
        sViewsWithIds.put(2131362200, 6);
    }

    public LockSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LockSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the switch, 4 the toolbar and 2 the status text; index 3, the subtitle, is
        // kept only in this class.
        super(bindingComponent, root, (SwitchCompat) bindings[1], (Toolbar) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[3];
        this.subtitleText = textView;
        textView.setTag(null);
        lockSwitch.setTag(null);
        statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is accepted; any other id returns false without touching viewModel.
        if (20 != variableId) {
            return false;
        }
        viewModel = (LockViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state flow registration, with field id 0, sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel2 = this.viewModel;
        // Stays false when there is no view model, no flow or no state value, which leaves the
        // switch unchecked and passes false for both texts.
        boolean uiState = false;
        if ((dirtyFlags2 & 7) != 0) {
            LockViewModel.State uiState2ViewModelStateGetValue = null;
            StateFlow stateFlow = viewModel2 != null ? viewModel2.state : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                uiState2ViewModelStateGetValue = (LockViewModel.State) stateFlow.getValue();
            }
            if (uiState2ViewModelStateGetValue != null) {
                uiState = uiState2ViewModelStateGetValue.state;
            }
        }
        if ((dirtyFlags2 & 7) != 0) {
            AppUtils.setVisibleOrGone(subtitleText, uiState);
            SwitchCompat switchCompat = lockSwitch;
            // The switch is written only when it differs from what it already shows.
            if (switchCompat.isChecked() != uiState) {
                switchCompat.setChecked(uiState);
            }
            AppUtils.setVisibleOrGone(statusText, uiState);
        }
    }
}
