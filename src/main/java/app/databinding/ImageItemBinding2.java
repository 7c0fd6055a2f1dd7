/*
 * Concrete binding for a layout whose root is a FrameLayout holding one image: it finds the two
 * views, marks itself as the root's binding and requests a first bind. The dirty-flag methods keep
 * the usual data binding cycle running, but executeBindings only clears the flags and updates no
 * view, and no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ImageItemBinding2 extends AvatarImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps a view id to slot 1, which the private constructor casts to the ImageView;
        // mapBindings finds this view by its id, not by a binding tag.
        sViewsWithIds.put(2131361899, 1);
    }

    public ImageItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ImageItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[1]);
        // -1 marks every bit dirty only until invalidateAll, called at the end of this
        // constructor, replaces it with bit 1.
        this.mDirtyFlags = -1L;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
