/*
 * Binds a settings screen to a RainbowPuppySettingViewModel: the view model's symbols StateFlow
 * feeds a RecyclerView list, and two titles are filled from string resources. setVariable routes
 * through setViewModel, which stores the model, mirrors it into the base class and flags a rebind.
 * executeBindings registers the flow as observed field 0, so each emission reaches onFieldChange
 * and triggers another pass.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.RecyclerViewExtensionsKt;

import java.util.List;

public final class RainbowPuppySettingBinding6 extends RainbowPuppySettingBinding5 {
    // The base class's views and view model under the names the bindings below use.
    private RainbowPuppySettingViewModel viewModel;

    // The base class's views and view model under the names the bindings below use.
    private final TextView textView75 = super.titleText;
    /**
     * Field initializers run right after the super constructor returns, so both aliases hold the
     * base class's views before the constructor body tags them.
     */
    private final TextView textView76 = super.subtitleText;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The two mapped ids fill slots 4 and 5 of the six-slot array; the constructor keeps
        // neither.
        sparseIntArray.put(R.id.imageView22, 4);
        sparseIntArray.put(R.id.imageView20, 5);
    }

    public RainbowPuppySettingBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private RainbowPuppySettingBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root layout, slot 3 the list, and slots 1 and 2 the title and subtitle.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        this.settingList.setTag((Object) null);
        this.textView75.setTag((Object) null);
        this.textView76.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is a full bind; bit 2 marks a new view model and bit 1 a new symbols value.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (20 != variableId) {
            return false;
        }
        // Forwarding to setViewModel means both entry points flag the same bit.
        setViewModel((RainbowPuppySettingViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(RainbowPuppySettingViewModel rainbowPuppySettingViewModel) {
        this.viewModel = rainbowPuppySettingViewModel;
        // Keeps the base class's mViewModel equal to the field that executeBindings reads.
        this.mViewModel = this.viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        List list;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RainbowPuppySettingViewModel rainbowPuppySettingViewModel = this.viewModel;
        // Mask 7 re-reads the list on any of the three bits; with no view model, the list
        // submitted is null.
        if ((dirtyFlags & 7) != 0) {
            kotlinx.coroutines.flow.StateFlow symbols = rainbowPuppySettingViewModel != null ? rainbowPuppySettingViewModel.symbols : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, symbols);
            list = symbols != null ? (List) symbols.getValue() : null;
        } else {
            list = null;
        }
        if ((dirtyFlags & 7) != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.settingList, list);
        }
        // The titles are constant resource strings, so they are set only on a full bind and left
        // alone when just the list or the view model changes.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.textView75, this.textView75.getResources().getString(2131886389));
            TextViewBindingAdapter.setText(this.textView76, this.textView76.getResources().getString(2131886388));
        }
    }
}
