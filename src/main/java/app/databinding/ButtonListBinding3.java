/*
 * Holds a layout's buttons, image button, recycler list and text view and binds no data to them.
 * The public constructor has mapBindings fill a 16-slot array from the root view and VIEW_IDS. The
 * private constructor casts those slots into the parent's fields, tags the root with this binding
 * and calls invalidateAll. After that only dirtyFlags changes: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonListBinding3 extends KeypadBinding {
    /**
     * Maps view resource ids to slot indices in the array that mapBindings fills; slot 0 is always
     * the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Nonzero means a rebind is pending; every read and write is done under synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362726, 1);
        VIEW_IDS.put(2131362723, 2);
        VIEW_IDS.put(2131362480, 3);
        VIEW_IDS.put(2131361929, 4);
        VIEW_IDS.put(2131361930, 5);
        VIEW_IDS.put(2131361931, 6);
        VIEW_IDS.put(2131361932, 7);
        VIEW_IDS.put(2131361933, 8);
        VIEW_IDS.put(2131361934, 9);
        VIEW_IDS.put(2131361935, 10);
        VIEW_IDS.put(2131361936, 11);
        VIEW_IDS.put(2131361937, 12);
        VIEW_IDS.put(2131361928, 13);
        VIEW_IDS.put(2131361940, 14);
        VIEW_IDS.put(2131361942, 15);
    }

    public ButtonListBinding3(androidx.databinding.DataBindingComponent component, View view) {
        // The array size is 16 so that indices 0 through 15, the highest index in VIEW_IDS, all
        // fit.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, VIEW_IDS));
    }

    // Takes the views found in the layout so they can be handed to the super constructor.
    private ButtonListBinding3(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[13], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8], (Button) bindings[9], (Button) bindings[10], (Button) bindings[11], (Button) bindings[12],
                (Button) bindings[14], (ImageButton) bindings[15], (RecyclerView) bindings[3], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll below overwrites it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Storing this binding on the root under the dataBinding tag lets the library find it
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between invalidateAll, which sets 1, and the next executeBindings,
            // which resets it to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Nothing is observed here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and ignores the value, so callers are told the variable was
        // handled.
        return true;
    }
}
