/*
 * Binds an AvatarInfo to a row with an icon and a text. setVariable stores the model and marks it
 * dirty, requestRebind schedules executeBindings, and that pass loads the model's avatarUrl into
 * iconView over a placeholder drawable and writes its name into subtitleView. A dirty-flag word,
 * guarded by the instance lock, records what changed: bit 1 for a new model and bit 2 for a full
 * invalidation. onFieldChange always returns false and no fields are registered, so later edits to
 * the model's fields show only after another setVariable or invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.avatar.AvatarInfo;
import app.binding.callback.ImageLoader;

public final class AvatarBinding extends BaseItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 2 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps one layout view id to slot 3 of the array that mapBindings fills; the private
        // constructor passes that slot to the base as its first TextView.
        viewIdMap.put(2131361979, 3);
    }

    public AvatarBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots, 0 to 3, which covers the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[3], (ImageView) views[1], (TextView) views[2]);

        this.iconView.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);

        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: both masks in executeBindings include bit 2, so the next
            // pass redraws everything whatever bits were set before.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setVariable that arrives during the
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AvatarInfo viewModel = this.mViewModel;
        String avatarUrl = null;
        String avatarName = null;

        // 3L is bit 1 (new model) or bit 2 (invalidateAll). With a null model both values stay
        // null, so the loader gets a null URL with the placeholder and the text is cleared.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                avatarName = viewModel.name;
                avatarUrl = viewModel.avatarUrl;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            ImageView iconView = this.iconView;
            Context context = iconView.getContext();

            Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131231126);
            ImageLoader.loadImageInternal(iconView, avatarUrl, placeholder, true, null, null, false, null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, avatarName);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 9 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (9 == variableId) {
            this.mViewModel = (AvatarInfo) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
