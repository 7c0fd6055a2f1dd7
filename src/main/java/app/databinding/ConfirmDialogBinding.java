/*
 * Binds a confirm dialog layout that has no data variables. The constructor maps the inflated view
 * tree into a five-slot array, passes two buttons and two text views to the base class, tags the
 * root with this binding and marks it dirty. executeBindings only clears the dirty flag because no
 * view takes a value from data, setVariable reports every id as handled, and onFieldChange never
 * asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ConfirmDialogBinding extends DialogButtonsBinding2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, so ids start at slot
        // 1.
        viewIdToIndex.put(2131362726, 1);
        viewIdToIndex.put(2131362647, 2);
        viewIdToIndex.put(2131361967, 3);
        viewIdToIndex.put(2131361968, 4);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[3],
                (Button) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so a later lookup on this view finds this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else is tracked; it stays set until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id even though nothing is stored.
        return true;
    }
}
