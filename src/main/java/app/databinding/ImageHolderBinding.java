/*
 * Holds a layout with one image view, reached by id as binding slot 1, and binds no data to it.
 * invalidateAll sets bit 2 and schedules a pass. executeBindings only clears the flags, so nothing
 * is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.feed.ListRow;

public final class ImageHolderBinding extends PlaceholderBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The one id-mapped view; mapBindings gets two slots, the root and this image.
        viewIds.put(2131362266, 1);
    }

    public ImageHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private ImageHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        ImageView imageView = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so only invalidateAll dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 9 is accepted, and the value must be a ListRow.HeaderRow or the cast
        // throws ClassCastException; other ids return false.
        if (9 != variableId) {
            return false;
        }
        ListRow.HeaderRow item = (ListRow.HeaderRow) obj;
        return true;
    }
}
