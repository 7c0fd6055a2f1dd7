/*
 * Holds the views of a layout with two buttons and two text labels and binds no data to them. All
 * five views are found by id through viewIds. executeBindings only clears the dirty flag, so a
 * rebind never changes anything on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class DialogButtonsBinding extends CommentFooterBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Five view ids fill binding slots 1 to 5; the base constructor receives slots 4 and 5 as
        // buttons and slots 2 and 1 as text views.
        viewIds.put(2131362726, 1);
        viewIds.put(2131362647, 2);
        viewIds.put(2131362740, 3);
        viewIds.put(2131361967, 4);
        viewIds.put(2131361968, 5);
    }

    public DialogButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private DialogButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[4], (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        View dividerView = (View) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1 and schedules one pass, which only resets the flag.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so only invalidateAll ever dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
