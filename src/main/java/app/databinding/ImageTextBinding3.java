/*
 * Concrete card binding. The constructor maps the inflated views into a four-slot array, hands
 * them to CardActionBinding and calls invalidateAll; setVariable stores a FollowerUiModel item and
 * requests a rebind. executeBindings then writes the item's name into titleView and passes its
 * image URL to ImageLoader for iconView. The dirtyFlags bit field links these calls: bit 1 means
 * the item changed, and bit 2 means everything must be rebound.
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

import p2.FollowerUiModel;
import app.binding.callback.ImageLoader;

public final class ImageTextBinding3 extends CardActionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills slot 0 with the root, slot 3 from the one id in sViewsWithIds, and the
        // remaining slots from the views the layout marks for binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ImageTextBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll below overwrites this with 2, so the first executeBindings still binds
        // every view once.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String imageUrl;
        String title;
        // Reading and clearing the flags under the lock means a setVariable that arrives meanwhile
        // sets a fresh bit instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FollowerUiModel followerUiModel = this.item;
        // Example: after setVariable the copy is 1, and after invalidateAll it is 2; either gives
        // a nonzero mask. With a null item, the icon gets a null URL and the title gets null text.
        long itemDirty = dirty & 3;
        if (itemDirty == 0 || followerUiModel == null) {
            imageUrl = null;
            title = null;
        } else {
            title = followerUiModel.getName();
            imageUrl = followerUiModel.getImg();
        }
        if (itemDirty != 0) {
            ImageLoader.loadImageInternal(this.iconView, imageUrl, null, true, null, null, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id other than 9 returns false, which tells the caller this layout has no
        // such variable.
        if (9 != variableId) {
            return false;
        }
        this.item = (FollowerUiModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // View ids without binding expressions, mapped to their index in the bindings array.
        sViewsWithIds.put(2131361943, 3);
    }
}
