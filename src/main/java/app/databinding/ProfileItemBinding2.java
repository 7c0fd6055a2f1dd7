/*
 * Binds one String label into a text view of a profile row layout. setVariable stores the label,
 * sets bit 1 and requests a rebind. executeBindings then writes the label into the value text
 * whenever the label bit or the first-binding bit is set. Nothing else in the layout is bound, and
 * no observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ProfileItemBinding2 extends ViewBaseBinding {

    /**
     * Slots 2 to 5 are located by view id; slot 1, the value text, comes from its binding tag, and
     * slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(2131362298, 2);
        viewIdIndexMap.put(2131362113, 3);
        viewIdIndexMap.put(2131362499, 4);
        viewIdIndexMap.put(2131361915, 5);
    }

    // bit 0: label set, bit 1: first binding
    public long dirtyFlags;

    public ProfileItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private ProfileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is located but not passed on; the base class receives slots 5, 3, 4 and 1 in that
        // order.
        super(bindingComponent, root,
                (View) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mValueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String label;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        label = this.mLabel;
        // Mask 3 covers a new label and the first binding, so the first pass writes the label even
        // while it is still null.
        if ((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueText, label);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (18 != variableId) {
            return false;
        }
        this.mLabel = (String) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
