/*
 * Binds a layout whose icon and barrier views are found by id, and pushes no values to them.
 * executeBindings only clears the dirty bits that invalidateAll sets, and hasPendingBindings
 * reports whether any bits remain.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LabelImageBinding extends ImageLabelBinding {

    /**
     * Maps the icon and barrier ids to slots 1 and 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon_image_view, 1);
        viewsWithIds.put(R.id.label_barrier, 2);
    }

    public long dirtyFlags = -1;

    public LabelImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: the root plus the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LabelImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the library's dataBinding tag so it can be
        // recovered from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the bits under the lock, so hasPendingBindings returns false after a pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit set here; any nonzero value counts as pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldHandleId, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldVarDataIdOrFieldHandleId, Object varData) {
        boolean isHandled;
        // Ids 6 and 16 return true and any other id returns false; both casts throw
        // ClassCastException on a value of the wrong type.
        if (6 == localFieldVarDataIdOrFieldHandleId) {
            Drawable drawableVar = (Drawable) varData;
            isHandled = true;
        } else if (16 == localFieldVarDataIdOrFieldHandleId) {
            String textVar = (String) varData;
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }
}
