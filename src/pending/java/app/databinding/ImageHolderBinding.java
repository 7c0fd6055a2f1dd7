package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import holder.ImageHolder;

/**
 * Image holder layout with no bound values.
 */
public final class ImageHolderBinding extends ImageHolderBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 plus the root in slot 0 give the size 2.
        viewIds.put(2131362266, 1);
    }

    public ImageHolderBinding(androidx.databinding.c_2 bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.g0(bindingComponent, view, 2, null, viewIds));
    }

    private ImageHolderBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        ImageView imageView = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this.dirtyFlags = 2L;
        }
        j0();
    }

    @Override
    public final boolean h0(Object obj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object obj) {
        // Variable 9 must be an ImageHolder.Item, or the cast throws. It is accepted without being
        // stored.
        if (9 != variableId) {
            return false;
        }
        ImageHolder.Item item = (ImageHolder.Item) obj;
        return true;
    }
}
