package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two card-and-list pairs with no binding expressions, so Y only clears the dirty flags.
 */
public final class CardRecyclerBinding extends ConstraintRootBinding {
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sparseIds.put(2131361996, 1);
        sparseIds.put(2131361997, 2);
        sparseIds.put(2131361994, 3);
        sparseIds.put(2131361995, 4);
    }

    public CardRecyclerBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.g0(bindingComponent, view, 5, null, sparseIds));
    }

    private CardRecyclerBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0]);
        // Views without a binding field still go through the type check
        CardView nearCardView = (CardView) bindings[3];
        RecyclerView nearRecyclerView = (RecyclerView) bindings[4];
        CardView previewCardView = (CardView) bindings[1];
        RecyclerView previewRecyclerView = (RecyclerView) bindings[2];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        e0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void e0() {
        synchronized (this) {
            // There are no variables, so bit 1 alone serves as the full-rebind flag.
            this.dirtyFlags = 1L;
        }
        j0();
    }

    @Override
    public final boolean h0(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }
}
