/*
 * Sets a single button's text from a SearchKeywordUiModel. The button is the layout's only mapped
 * view. setVariable and invalidateAll mark dirty bits and request a rebind, and executeBindings
 * writes the model's text, or null when no model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search.ui.SearchKeywordUiModel;

public final class SingleButtonBinding extends SubmitButtonBinding {
    /**
     * Bit 1 means the model was set and bit 2 a full invalidate.
     */
    public long dirtyFlags;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Only one slot exists, index 0, which holds the button, so the array is indexed directly.
        super(bindingComponent, root, (Button) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchKeywordUiModel searchKeywordUiModel = this.mViewModel;
        String text = null;
        // A null model leaves text null, which clears the button label while the bind still runs.
        if ((j & 3) != 0 && searchKeywordUiModel != null) {
            text = searchKeywordUiModel.text;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, text);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 9 is handled, and the value must be a SearchKeywordUiModel or the cast
        // throws.
        if (9 != i) {
            return false;
        } else {
            this.mViewModel = (SearchKeywordUiModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
