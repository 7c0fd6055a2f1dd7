/*
 * Concrete binding for the event list layout. It resolves five views through the id table, gives
 * the image and the RecyclerView to the ImageListBinding base, and casts the rest to check their
 * types. No expressions are bound, so executeBindings only clears the dirty flag. The one
 * recognised variable, id 20, is cast to EventListActivity and then not kept.
 */
package app.databinding;

import ai.raltelio.dearmate.view.eventlist.EventListActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class EventListBinding extends ImageListBinding {
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sparseIds.put(2131361887, 1);
        sparseIds.put(2131361973, 2);
        sparseIds.put(2131362701, 3);
        sparseIds.put(2131362472, 4);
    }

    public EventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 plus the four ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sparseIds));
    }

    private EventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the base class's image view and slot 4 its RecyclerView. Either cast
        // throws ClassCastException if the layout's view types differ.
        super(bindingComponent, view, (ImageView) bindings[2], (RecyclerView) bindings[4]);
        // Views without a binding field still go through the type check
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        TextView textView = (TextView) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it for this view later.
        view.setTag(R.id.dataBinding, this);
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
            // Value 2 is the only bit this class ever sets, so hasPendingBindings is true only
            // between an invalidation and the next executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding did not take the
        // variable.
        if (20 != variableId) {
            return false;
        }
        // The activity variable is accepted but not used by any expression
        EventListActivity activity = (EventListActivity) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
