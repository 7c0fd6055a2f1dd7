/*
 * Binds a chat item's sender name and profile image to a label and an image view from a
 * ChatMessage.ReceiveMessageWaiting model. setVariable and invalidateAll record what changed as
 * bits in dirtyFlags and call requestRebind. executeBindings later takes and clears those bits
 * under the lock, and if either bit is set it writes the model's name and profile image URL into
 * the views. A null model clears the label and gives the image loader a null URL with the default
 * avatar drawable.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import androidx.appcompat.content.res.AppCompatResources;

public final class AvatarTextBinding extends ImageTextBinding2 {
    /**
     * Maps the id of a view that has no binding tag to its slot (3) in the array that mapBindings
     * fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 is set when the view model is assigned and bit 2 by invalidateAll; zero means the
     * views already match the model.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362766, 3);
    }

    public AvatarTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 4-slot array: slot 0 is the root layout, slots 1
        // and 2 are the tagged image and label, and slot 3 is the view found through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AvatarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        // All bits start set; invalidateAll below narrows this to the full-refresh bit before any
        // rebind runs.
        this.dirtyFlags = -1L;
        // The tags were needed only by mapBindings to place views in slots, so they are cleared
        // once the views are held in fields.
        this.imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.labelText.setTag(null);
        // Stores the binding on its root view so it can be fetched from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        String iconUrl;
        String name;
        // Copying and clearing under the lock means a setVariable on another thread after this
        // point sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessage.ReceiveMessageWaiting model = this.viewModel;
        // Mask 3 covers both bits; after setVariable dirty is 1, after the constructor's
        // invalidateAll it is 2, and both run the full bind.
        if ((dirty & 3) != 0) {
            if (model != null) {
                name = model.name;
                iconUrl = model.getProfileImg();
            } else {
                iconUrl = null;
                name = null;
            }
            ImageView imageView = this.imageView;
            // Fetched on every bind and handed to the loader together with the URL, which is null
            // when no model is set.
            Drawable defaultAvatar = AppCompatResources.getDrawable(imageView.getContext(), 2131231126);
            ImageLoader.loadImageInternal(imageView, iconUrl, defaultAvatar, true, null, null, false, null, null);
            TextViewBindingAdapter.setText(this.labelText, name);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 9 is handled; any other id returns false to signal that this layout
        // does not use that variable.
        if (9 != i) {
            return false;
        } else {
            this.viewModel = (ChatMessage.ReceiveMessageWaiting) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
