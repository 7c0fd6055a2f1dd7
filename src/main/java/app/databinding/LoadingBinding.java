/*
 * Binding for a loading layout made of a FrameLayout root and one progress bar. It has no
 * variables and no observed fields, so its dirty flag only records that a pass is due.
 * invalidateAll sets the flag, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class LoadingBinding extends LoadingStateBinding {

    //region generated declarations and methods
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the progress bar and slot 0 the root, which is why mapBindings is asked for
        // two slots.
        sViewsWithIds.put(2131362417, 1);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        final Object[] bindings = bindings(bindingComponent, root);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings stays true until the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    //endregion
}
