/*
 * Binds an item layout with an image and a text view that take no values from data. The
 * constructor maps the view tree into three slots, passes the image and text views to the base
 * class, tags the root and schedules a first pass. That pass, like every later one, only clears
 * the dirty flag, and field changes never cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ImageTextItemBinding extends ThumbnailItemBinding2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Stays 0 during the super call, is set to -1 in the constructor, and then becomes 1 through
     * invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362243, 1);
        viewIdToIndex.put(2131362279, 2);
    }

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so a later lookup on this view finds this binding.
        root.setTag(R.id.dataBinding, this);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The base schedules a pass, which then clears the single bit.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every id as handled although none is stored.
        return true;
    }
}
