/*
 * Binds a header row whose views take no bound values: the id map picks out three views inside the
 * root, the constructor hands two of them to the base class, and a full bind only clears the dirty
 * flags.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemHeaderBinding extends TitleBinding {
    /**
     * Maps three view ids to slots 1 to 3 of the four-slot array that mapBindings fills; slot 0 is
     * the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView19, 1);
        sparseIntArray.put(R.id.textView8, 2);
        sparseIntArray.put(R.id.imageView7, 3);
    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 become the base class's two TextViews; slot 3 is located but not kept.
        super(view, (TextView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
