/*
 * Binds one ImageView to a ContentImageUiModel. setVariable stores the model, marks a dirty bit
 * and asks for a rebind, and the later executeBindings loads the model's image URL into the view
 * with a placeholder drawable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import comment.ui.ContentImageUiModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class AvatarImageBinding2 extends SingleViewBinding {
    /**
     * Bit 1 is set when the model changes and bit 2 by invalidateAll; executeBindings reads and
     * clears both under the same lock that writers use.
     */
    public long mDirtyFlags;

    public AvatarImageBinding2(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, (ImageView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // Every bit starts set, but invalidateAll at the end of the constructor overwrites this
        // with the refresh bit 2.
        this.mDirtyFlags = -1;
        ((ImageView) this.rootView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentImageUiModel contentImageUiModel = (ContentImageUiModel) this.listener;
        // Example: a setVariable call leaves the flags at 1, and 1 & 3 is nonzero, so the image
        // reloads; with a null model the loader still runs, given a null URL and the placeholder.
        long j2 = j & 3;
        String str = j2 != 0 && contentImageUiModel != null ? contentImageUiModel.getImage() : null;
        if (j2 != 0) {
            View imageView = this.rootView;
            ImageLoader.loadImageInternal((ImageView) imageView, str, AppCompatResources.getDrawable(((ImageView) imageView).getContext(), 2131231123), false, 4.0F, null, false, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 9 is handled; other ids return false and leave the flags untouched.
        if (9 != i) {
            return false;
        }
        this.listener = (ContentImageUiModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
