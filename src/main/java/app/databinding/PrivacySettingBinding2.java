/*
 * Shows a privacy setting's on/off state in descriptionText. setVariable stores a PrivacyViewModel
 * and sets dirty bit 2. executeBindings reads the view model's state StateFlow, registers it for
 * observation and writes "ON" or "OFF". When the flow later emits, onFieldChange sets bit 1 and
 * returns true, so the base class schedules another executeBindings; invalidateAll sets bit 4.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import app.ui.base.BaseViewModel;

public final class PrivacySettingBinding2 extends PrivacySettingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public PrivacySettingBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private PrivacySettingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Seven slots: the toolbar at 2 and the TextView at 5 come from ids in sViewsWithIds, and
        // the TextView at 1 comes from the layout's binding markers.
        super(bindingComponent, view, (Toolbar) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String stateText = null;
        PrivacyViewModel.State state = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.viewModel;
        // Mask 7 covers all three bits: a flow emission, a view-model change and a full
        // invalidation.
        long viewModelDirty = dirty & 7;
        if (viewModelDirty != 0) {
            kotlinx.coroutines.flow.StateFlow stateFlow = baseViewModel != null ? baseViewModel.state : null;
            boolean isOn = false;
            // The state flow is observed in local field slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                state = (PrivacyViewModel.State) stateFlow.getValue();
            }
            if (state != null) {
                isOn = state.state;
            }
            if (viewModelDirty != 0) {
                // Bits 16 and 8 go only into the local copy and never reach dirtyFlags.
                dirty |= isOn ? 16 : 8;
            }
            // Example: state.state true gives "ON"; a null view model, a null flow value or a
            // false state gives "OFF".
            stateText = isOn ? "ON" : "OFF";
        }
        if ((dirty & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, stateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) object;
        // Only a report with field id 0 on slot 0 marks bit 1; any other report returns false, so
        // no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 20 sets the view model; the cast throws if the value is not a
        // PrivacyViewModel.
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (PrivacyViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        // View ids without binding expressions, mapped to their index in the bindings array.
        sViewsWithIds.put(2131362619, 2);
        sViewsWithIds.put(2131362202, 3);
        sViewsWithIds.put(2131362200, 4);
        sViewsWithIds.put(2131362635, 5);
        sViewsWithIds.put(2131362746, 6);
    }
}
