/*
 * Binds a layout that has no data expressions: the constructor locates its views, and
 * executeBindings only clears the pending flags. The activity variable id is accepted and
 * otherwise ignored, and no observable field changes are tracked.
 */
package app.databinding;

import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class IntegrationGuideBinding extends LinearLayoutsBaseBinding {

    /**
     * Maps nine view ids to slots 1 to 9 of the ten-slot array built by mapBindings; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(2131361887, 1);
        viewIdIndexMap.put(2131361973, 2);
        viewIdIndexMap.put(2131362701, 3);
        viewIdIndexMap.put(2131361886, 4);
        viewIdIndexMap.put(2131361885, 5);
        viewIdIndexMap.put(2131361881, 6);
        viewIdIndexMap.put(2131361962, 7);
        viewIdIndexMap.put(2131361963, 8);
        viewIdIndexMap.put(2131361964, 9);
    }

    public long dirtyFlags;

    public IntegrationGuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexMap));
    }

    private IntegrationGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 7, 8, 9 and 2 are handed to the base class; the other mapped views are
        // located but not kept.
        super(bindingComponent, root,
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so clearing the flags is enough to make hasPendingBindings
        // report false.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Bit 2 marks the first binding and keeps hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 20 is refused with false.
        if (20 != variableId) {
            return false;
        }
        // The activity variable is accepted but nothing in the layout is bound to it.
        IntegrationGuideActivity activity = (IntegrationGuideActivity) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
