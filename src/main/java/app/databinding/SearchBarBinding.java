/*
 * Keeps a search EditText showing the keyword from the view model's state StateFlow. setVariable
 * stores the view model. executeBindings reads its state flow, registers it as observed field 0
 * and writes the current keyword. Later emissions reach onFieldChange, which sets a dirty bit so
 * the next pass reads the flow again. The registration is renewed on every pass with a relevant
 * bit, so replacing the view model changes which flow is observed.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.SearchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.base.BaseViewModel;

public final class SearchBarBinding extends SearchBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 means the state flow emitted, bit 2 that the view model was set, and bit 4 a full
     * invalidate.
     */
    public long dirtyFlags;

    static {
        // Two untagged ids map to slots 2 and 3; slot 2 goes to the base as the Toolbar.
        VIEW_IDS.put(2131362619, 2);
        VIEW_IDS.put(2131362028, 3);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the tagged EditText, and 2 and 3 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1], (Toolbar) bindings[2]);
        this.dirtyFlags = -1L;
        this.searchInput.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        StateFlow liveValue;
        SearchViewModel.State searchState;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read through the base type; setVariable stores a SearchViewModel here.
        BaseViewModel vm = this.mViewModel;
        String keyword = null;
        // Mask 7 covers all three bits, so a flow emission (1), a new view model (2) or a full
        // refresh (4) each read the state again.
        if ((7 & dirty) != 0) {
            if (vm != null) {
                liveValue = vm.state;
            } else {
                liveValue = null;
            }
            // With a null flow this drops any earlier registration for slot 0, so the old view
            // model's state stops triggering rebinds.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveValue);
            if (liveValue != null) {
                searchState = (SearchViewModel.State) liveValue.getValue();
            } else {
                searchState = null;
            }
            // A null view model, flow or state leaves keyword null, which clears the input.
            if (searchState != null) {
                keyword = searchState.keyword;
            }
        }
        if ((7 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, keyword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object fieldObject, int state) {
        switch (fieldId) {
            case 0:
                return onChangeViewModelState((StateFlow) fieldObject, state);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 20 is handled, and the value must be a SearchViewModel or the cast
        // throws.
        if (20 == variableId) {
            this.mViewModel = (SearchViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(20);
            requestRebind();
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(StateFlow searchStateField, int fieldId) {
        // Only change id 0, a new value of the field itself, marks the state dirty; other ids
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
