/*
 * Binds one feed item to a chat-bubble row. setVariable stores the item and marks it dirty, and
 * executeBindings later copies its fields into the inherited thumbnail, text views and a group
 * view. A 64-bit dirty mask, guarded by the binding's monitor, carries changes between the two:
 * bit 0x1 means the item was replaced and bit 0x2 means a full invalidation. The item's block flag
 * hides the group and picks the count text's tint, and its like flag picks the drawable shown
 * before the like count.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;
import feed2.FeedItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChatBubbleBinding extends ThumbnailItemBinding {

    /**
     * Group over part of the row, taken from binding slot 6; it is shown only while the item is
     * not blocked.
     */
    public final Group mboundView10;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public ChatBubbleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout and fills seven slots, indexes 0 to 6, with the tagged
        // views; there are no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ChatBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Clearing the tags that mapBindings used to find each view frees those tags for other
        // use.
        this.thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (Group) bindings[6];
        this.mboundView10.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        // Registering the binding on the root lets the data-binding library find this instance
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeedItem.UserFeedItem item = this.item;
        // Both the item bit and the invalidation bit count here; either one rebinds every view.
        long itemDirtyFlags = dirtyFlags & 3L;
        boolean isBlock = false;
        CharSequence content = null;
        CharSequence name;
        String commentCount;
        String profile;
        Drawable likeDrawable;
        String likeCount;
        int countTextColor;
        boolean groupVisible;
        if (itemDirtyFlags != 0L) {
            boolean isLike;
            // A null item clears all texts and the image source; isBlock keeps its false default,
            // so the group stays visible and the unliked drawable is chosen.
            if (item != null) {
                isBlock = item.isBlock;
                isLike = item.isLike;
                name = item.name;
                profile = item.profile;
                content = item.content;
                commentCount = item.commentCount;
                likeCount = item.likeCount;
            } else {
                likeCount = null;
                name = null;
                profile = null;
                content = null;
                commentCount = null;
                isLike = false;
            }
            if (itemDirtyFlags != 0L) {
                // These bits only record the chosen branch in the local copy of the mask.
                dirtyFlags |= isBlock ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isLike ? 8L : 4L;
            }
            groupVisible = !isBlock;
            // Tint for the count text's background, resolved from one of two colour resources by
            // the block flag.
            countTextColor = ViewDataBinding.getColorFromResource(this.countText, isBlock ? 2131100355 : 2131099711);
            likeDrawable = AppCompatResources.getDrawable(this.subtitleText.getContext(), isLike ? 2131231093 : 2131231158);
        } else {
            countTextColor = 0;
            likeCount = null;
            name = null;
            likeDrawable = null;
            profile = null;
            commentCount = null;
            groupVisible = false;
        }
        if ((dirtyFlags & 3L) != 0L) {
            ImageView view = this.thumbnail;
            ImageLoader.loadImageInternal(view, profile, AppCompatResources.getDrawable(view.getContext(), 2131231126), true, null, null, false, null, null);
            AppUtils.setVisibleOrGone(this.mboundView10, groupVisible);
            // titleText shows the comment count, subtitleText the like count after its drawable,
            // dateText the name and countText the content.
            TextViewBindingAdapter.setText(this.titleText, commentCount);
            TextViewBindingAdapter.setDrawableStart(this.subtitleText, likeDrawable);
            TextViewBindingAdapter.setText(this.subtitleText, likeCount);
            TextViewBindingAdapter.setText(this.dateText, name);
            TextViewBindingAdapter.setText(this.countText, content);
            // setBackgroundTintList exists only from API 21, so older devices keep their default
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.countText.setBackgroundTintList(ColorStateList.valueOf(countTextColor));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 0x2 passes every 3L test, so a full rebind already
            // covers a pending item change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9, the item, is accepted; any other id returns false and marks nothing
        // dirty.
        if (9 == variableId) {
            this.item = (FeedItem.UserFeedItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // The layout observes no fields, so no field change ever triggers a rebind.
        return false;
    }
}
