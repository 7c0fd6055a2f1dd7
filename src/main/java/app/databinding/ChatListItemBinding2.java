/*
 * Binds a chat list item layout holding an image, a nested RecyclerView and two text views.
 * Setting the item variable or invalidating marks dirty bits and requests a rebind.
 * executeBindings then resets the image to a fixed drawable and clears the list and both texts,
 * without reading the item's contents. The item is stored both here and in the base class's item
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ImageLoader;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.chat4.ChatMessage;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChatListItemBinding2 extends ListBinding3 {

    // The base class's views and view model under the names the bindings below use.

    private ChatMessage.ReceiveRainbowPuppySettingMessage mItem;

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the item was set and bit 2 means a full invalidation. It holds -1 until
     * invalidateAll sets it to 2.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362263, 5);
        sViewsWithIds.put(2131362200, 6);
        sViewsWithIds.put(2131362745, 7);
    }

    public ChatListItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root layout, 1 to 4 are the bound views, and 5 to 7 are views
        // found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.image.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9 is handled; other ids return false.
        if (9 != variableId) {
            return false;
        }
        this.mItem = (ChatMessage.ReceiveRainbowPuppySettingMessage) variable;
        this.item = this.mItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so bits set during the pass start a new
            // rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatMessage.ReceiveRainbowPuppySettingMessage item = this.mItem;
        if ((dirtyFlags & 3L) != 0L) {
            ImageView image = this.image;
            // The image loader receives a null source, a drawable fetched through the image view's
            // own context, and fixed option values.
            ImageLoader.loadImageInternal(image, null, AppCompatResources.getDrawable(image.getContext(), 2131231126), true, null, null, false, null, null);
            // Passes a null list to the project's submit helper for the nested RecyclerView.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }
}
