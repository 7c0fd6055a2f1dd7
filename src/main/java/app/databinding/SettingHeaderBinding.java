/*
 * Binds a settings header layout that has no bound expressions. mapBindings finds a toolbar, four
 * TextViews and two guidelines by id, and the toolbar and TextViews are passed to the parent
 * class. invalidateAll sets bit 1 and executeBindings only clears it, so hasPendingBindings
 * becomes false after the first pass. setVariable accepts any id and stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SettingHeaderBinding extends ToolbarTextBinding
{

    /**
     * Seven ids map to slots 1 through 7. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        SettingHeaderBinding.sViewsWithIds.put(2131362619, 1);
        SettingHeaderBinding.sViewsWithIds.put(2131362202, 2);
        SettingHeaderBinding.sViewsWithIds.put(2131362200, 3);
        SettingHeaderBinding.sViewsWithIds.put(2131362676, 4);
        SettingHeaderBinding.sViewsWithIds.put(2131362703, 5);
        SettingHeaderBinding.sViewsWithIds.put(2131362718, 6);
        SettingHeaderBinding.sViewsWithIds.put(2131362646, 7);
    }

    public SettingHeaderBinding(final DataBindingComponent bindingComponent, final View view) {
        // Eight slots: 0 root, 1 toolbar, 2 and 3 guidelines, 4 to 7 text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, SettingHeaderBinding.sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding position.
    private SettingHeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The text views reach the parent in slot order 7, 4, 5, 6.
        super(bindingComponent, view, (Toolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        Guideline guideline = (Guideline) bindings[3];
        Guideline guideline1 = (Guideline) bindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id, so any variable a caller sets is reported as handled.
        return true;
    }
}
