/*
 * Binds one reply to a swipe-to-reveal row. setVariable stores the reply under id 9, and
 * executeBindings copies a ChildFields snapshot of it into the inherited buttons, thumbnail,
 * texts, group view and swipe layout. Ownership and lock state decide which action buttons appear:
 * an unlocked own reply shows delete and edit, an unlocked reply of someone else shows share, and
 * a locked reply shows none, hides the group and locks dragging. Dirty bit 0x1 marks a new reply
 * and 0x2 a full invalidation; either one leads to a full rebind.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.util.AppUtils;
import comment.Comment;
import androidx.appcompat.content.res.AppCompatResources;
import responses.ListEditor;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SwipeMessageItemBinding extends SwipeItemBinding {

    // The base class's views and view model under the names the bindings below use.

    private Comment.Child item;

    /**
     * Group from slot 11, shown only while the reply is unlocked.
     */
    public final Group mboundView10;

    public long mDirtyFlags = -1;

    public SwipeMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11, with no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private SwipeMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageButton) bindings[2],
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (ImageView) bindings[4],
                (ImageButton) bindings[10],
                (SwipeRevealLayout) bindings[0],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.shareButton.setTag(null);
        this.thumbnail.setTag(null);
        this.moreButton.setTag(null);
        this.mboundView10 = (Group) bindings[11];
        this.mboundView10.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // One snapshot of every getter the bindings need; it is null when no reply is set.
        ChildFields item = ChildFields.of(this.item);
        long itemDirtyFlags = dirtyFlags & 3L;
        boolean isMine;
        String status;
        CharSequence subtitle;
        String date;
        boolean isLocked;
        boolean isOpened;
        String title;
        boolean isNotMine;
        Drawable moreButtonDrawable;
        boolean isUnlocked;
        String profile;
        int titleTextColor;
        String count;
        if (itemDirtyFlags != 0L) {
            boolean isMarked;
            // With no reply, all texts and the image source are cleared and every flag is false,
            // so the row is unlocked and closed; showActions also stays false, so no action button
            // shows.
            if (item != null) {
                isMine = item.isMine;
                isMarked = item.isMarked;
                status = item.status;
                subtitle = item.subtitle;
                date = item.date;
                isLocked = item.isLocked;
                isOpened = item.isOpened;
                count = item.count;
                profile = item.profile;
                title = item.title;
            } else {
                count = null;
                profile = null;
                title = null;
                status = null;
                subtitle = null;
                date = null;
                isMine = false;
                isOpened = false;
                isMarked = false;
                isLocked = false;
            }
            if (itemDirtyFlags != 0L) {
                // These bits record the chosen branches in the local mask; 2048 and 8192 are later
                // tested to decide whether showActions is read.
                dirtyFlags |= isMine ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isMarked ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isLocked ? 512L : 256L;
            }
            isNotMine = !isMine;
            // The marked flag picks one of two drawables for the more button.
            moreButtonDrawable = AppCompatResources.getDrawable(moreButton.getContext(), isMarked ? 2131231092 : 2131231157);
            isUnlocked = !isLocked;
            // The lock flag picks one of two colour resources for the title.
            titleTextColor = ViewDataBinding.getColorFromResource(titleText, isLocked ? 2131100354 : 2131100346);
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isNotMine ? 32L : 16L;
            }
        } else {
            count = null;
            title = null;
            moreButtonDrawable = null;
            status = null;
            subtitle = null;
            date = null;
            profile = null;
            titleTextColor = 0;
            isNotMine = false;
            isMine = false;
            isOpened = false;
            isUnlocked = false;
            isLocked = false;
        }
        long actionDirtyFlags = dirtyFlags & 3L;
        boolean ownActionsAllowed;
        boolean otherActionsAllowed;
        if (actionDirtyFlags != 0L) {
            // Own actions need the reply to be both mine and unlocked, and other actions need it
            // to be someone else's and unlocked, so at most one set is allowed.
            ownActionsAllowed = isMine ? isUnlocked : false;
            otherActionsAllowed = isNotMine ? isUnlocked : false;
            if (actionDirtyFlags != 0L) {
                dirtyFlags |= ownActionsAllowed ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= otherActionsAllowed ? 2048L : 1024L;
            }
        } else {
            otherActionsAllowed = false;
            ownActionsAllowed = false;
        }
        // The actions flag is only read when one of the action groups may be shown.
        boolean showActions;
        // 0x2800 is 8192 plus 2048, the bits set when own or other actions are allowed. For
        // example, an unlocked own reply sets 8192, so showActions is read and delete and edit
        // become visible while share stays gone.
        if ((dirtyFlags & 0x2800L) != 0L && item != null) {
            showActions = item.showActions;
        } else {
            showActions = false;
        }
        long bindDirtyFlags = dirtyFlags & 3L;
        boolean otherActionsVisible;
        boolean ownActionsVisible;
        if (bindDirtyFlags != 0L) {
            otherActionsVisible = otherActionsAllowed ? showActions : false;
            ownActionsVisible = ownActionsAllowed ? showActions : false;
        } else {
            ownActionsVisible = false;
            otherActionsVisible = false;
        }
        if (bindDirtyFlags != 0L) {
            AppUtils.setVisibleOrGone(this.deleteButton, ownActionsVisible);
            AppUtils.setVisibleOrGone(this.editButton, ownActionsVisible);
            AppUtils.setVisibleOrGone(this.shareButton, otherActionsVisible);
            ImageView view = this.thumbnail;
            ImageLoader.loadImageInternal(view, profile, AppCompatResources.getDrawable(view.getContext(), 2131231126), true, null, null, false, null, null);
            this.moreButton.setImageDrawable(moreButtonDrawable);
            // The group is hidden on a locked reply.
            AppUtils.setVisibleOrGone(this.mboundView10, isUnlocked);
            // Lock and open state are passed to the swipe layout on every rebind, so the drawer
            // follows the reply's stored state.
            ListEditor.setLockDrag(this.swipeLayout, isLocked);
            ListEditor.setRevealed(this.swipeLayout, isOpened);
            // titleText gets the dislike tag, subtitleText the content, dateText the time,
            // countText the name and statusText the like tag.
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.countText, count);
            TextViewBindingAdapter.setText(this.statusText, status);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 2 passes every 3L test, so the pending item bit is not
            // needed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false.
        if (9 == variableId) {
            this.item = (Comment.Child) variable;
            this.mItem = this.item;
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
        // No observed fields, so field changes never rebind.
        return false;
    }

    /**
     * The reply's members under the names executeBindings reads, in the order of the parent row
     * (PriceItemBinding): the like flag picks the more-button icon, the hidden flag greys the title
     * (the dislike tag) and locks the row, the drawer state opens it.
     */
    private static final class ChildFields {
        final boolean isMine;
        final boolean isMarked;
        final String status;
        final CharSequence subtitle;
        final String date;
        final boolean isLocked;
        final boolean isOpened;
        final String count;
        final String profile;
        final String title;
        final boolean showActions;

        /**
         * The constructor needs a non-null reply; of returns null for a null reply instead of
         * building a snapshot.
         */
        private ChildFields(Comment.Child m) {
            isMine = m.isMine();
            isMarked = m.isLike();
            status = m.getLikeTag();
            subtitle = m.getContent();
            date = m.getTime();
            isLocked = m.isHidden();
            isOpened = m.isDrawerOpened();
            count = m.getName();
            profile = m.getProfile();
            // String.valueOf turns the dislike tag into the title text.
            title = String.valueOf(m.getDislikeTag());
            // Always true, so action visibility depends only on ownership and lock state.
            showActions = true;
        }

        static ChildFields of(Comment.Child m) {
            return m == null ? null : new ChildFields(m);
        }
    }
}
