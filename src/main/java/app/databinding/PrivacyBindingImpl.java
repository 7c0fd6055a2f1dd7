/*
 * Fills ToolbarTextBinding2's toolbar and text views from a static layout and binds no data:
 * setVariable ignores its value, onFieldChange reports no change, and executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class PrivacyBindingImpl extends ToolbarTextBinding2 {

    /**
     * Maps view ids to indexes 1 to 8 so that mapBindings can find the toolbar and the text views
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362619, 1);
        sViewsWithIds.put(2131362202, 2);
        sViewsWithIds.put(2131362200, 3);
        sViewsWithIds.put(2131362718, 4);
        sViewsWithIds.put(2131362704, 5);
        sViewsWithIds.put(2131362703, 6);
        sViewsWithIds.put(2131362721, 7);
        sViewsWithIds.put(2131362645, 8);
    }

    public PrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar is at index 1, followed by text views at 8, 6, 5, 4 and 7; the argument
        // order follows the superclass parameters, not the indexes.
        super(bindingComponent, root, (Toolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and just marks that one bind pass is due.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is all that is needed to make
            // hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }
}
