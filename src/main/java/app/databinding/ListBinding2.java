/*
 * Binds a layout that has no variables or observables. The constructor maps thirteen views, passes
 * ten of them to SettingsBinding and marks itself dirty. executeBindings has no expressions to
 * evaluate, so all it does is clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ListBinding2 extends SettingsBinding {
    /**
     * mapBindings reads the keys as view ids and the values as slots in the thirteen-entry
     * bindings array.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362619, 1);
        viewIdMap.put(2131362202, 2);
        viewIdMap.put(2131362200, 3);
        viewIdMap.put(2131362706, 4);
        viewIdMap.put(2131362704, 5);
        viewIdMap.put(2131362696, 6);
        viewIdMap.put(2131362714, 7);
        viewIdMap.put(2131362717, 8);
        viewIdMap.put(2131362638, 9);
        viewIdMap.put(2131362709, 10);
        viewIdMap.put(2131362641, 11);
        viewIdMap.put(2131362678, 12);
    }

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root ConstraintLayout; slots 1 to 12 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (TextView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever marks this binding dirty.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        return variableSet;
    }
}
