/*
 * Binds a mate result row. A ResultMateUiModel set through setVariable supplies the name,
 * description and profile image URL, and executeBindings writes them into two TextViews and an
 * ImageView. Dirty bit 1 marks a new model and bit 2 a full invalidate; either bit makes the next
 * pass rewrite all three views. No observables are registered, so changes inside the model are not
 * picked up until the model is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.result.model.ResultMateUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileItemBinding extends ButtonImageBinding
{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final TextView mboundView1;

    static {
        // Slot 4, the button, is found by id and has no bound expression.
        ProfileItemBinding.sViewsWithIds.put(2131361943, 4);
    }

    public ProfileItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five slots: 0 root, 1 image, 2 label, 3 description text, 4 button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding position.
    private ProfileItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        (this.mboundView1 = (TextView) bindings[3]).setTag((Object)null);
        this.labelView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with bit 2, so the first pass writes all three views.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence title = null;
        String description = null;
        String imageUrl = null;
        final ResultMateUiModel item = this.dataModel;
        // With a null model, title and imageUrl are null and description keeps its initial null.
        // The pass then clears both texts and gives the loader a null URL.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            title = item.getName();
            description = item.getDesc();
            imageUrl = item.getProfile();
        }
        else {
            title = null;
            imageUrl = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Example: setVariable(9, model) sets bit 1, and 1&3 is nonzero, so the image,
            // description and name are all rewritten from the model.
            ImageLoader.loadImageInternal(this.iconView, imageUrl, null, true, null, null, false, null, null);
            TextViewBindingAdapter.setText(this.mboundView1, description);
            TextViewBindingAdapter.setText(this.labelView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only id 9 is handled. The value replaces dataModel, and bit 1 schedules a rebind.
        if (9 == variableId) {
            this.dataModel = (ResultMateUiModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
