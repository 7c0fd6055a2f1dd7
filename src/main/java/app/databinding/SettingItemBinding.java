/*
 * Binding for a setting row layout with no variables. It locates seven views through mapBindings,
 * clears the root's tag and registers itself on the root. Of the standard bind cycle it keeps only
 * the pending-work flag: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ai.raltelio.dearmate.R;

public final class SettingItemBinding extends BaseViewBinding {

    //region generated declarations and methods
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are the id-bearing views and slot 0 is the root, seven in all. Slot 4 uses
        // the app's R.id.title, while the others use raw ids.
        sViewsWithIds.put(2131362028, 1);
        sViewsWithIds.put(2131362011, 2);
        sViewsWithIds.put(2131362243, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131362059, 5);
        sViewsWithIds.put(2131362023, 6);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1, and executeBindings clears
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public SettingItemBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Goes through BaseViewBinding's int constructor, which passes zero observed fields
        // whatever int is given.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        // views with ids that take no part in the bindings
        ImageView imageView = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[6];
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        TextView textView1 = (TextView) bindings[5];
        ImageView imageView1 = (ImageView) bindings[3];
        TextView textView2 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The library's R.id.dataBinding is written out in full because the app's R is imported
        // for the title id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        // Returns true for any id without storing anything; the layout binds no variables.
        return true;
    }
    //endregion
}
