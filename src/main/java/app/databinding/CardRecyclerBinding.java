/*
 * Concrete binding for a layout whose ConstraintLayout root holds two CardView and RecyclerView
 * pairs and has no bound expressions. The views are found through a static id-to-slot table, cast
 * to check their types, and then dropped. The dirty flag only records whether a rebind was
 * requested, and executeBindings just clears it. setVariable reports every variable id as handled
 * without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class CardRecyclerBinding extends ConstraintRootBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * slots 1 to 4 hold the two cards and their lists.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sparseIds.put(2131361996, 1);
        sparseIds.put(2131361997, 2);
        sparseIds.put(2131361994, 3);
        sparseIds.put(2131361995, 4);
    }

    public CardRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Allocates 5 slots: the root plus the four ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sparseIds));
    }

    private CardRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0]);
        // Views without a binding field still go through the type check
        CardView nearCardView = (CardView) bindings[3];
        RecyclerView nearRecyclerView = (RecyclerView) bindings[4];
        CardView previewCardView = (CardView) bindings[1];
        RecyclerView previewRecyclerView = (RecyclerView) bindings[2];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the data binding library can look it up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // The flags start with every bit set, and invalidateAll then narrows them to the single
        // value 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding as clean, so
            // hasPendingBindings returns false until the next invalidateAll.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled even though no variable is kept.
        return true;
    }
}
