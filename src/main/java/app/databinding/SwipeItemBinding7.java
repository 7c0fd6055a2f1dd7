/*
 * Binds a swipeable comment row to a ListItem.Comment. setVariable stores the item, mirrors it
 * into the base class and flags a rebind. executeBindings copies the item's getters once into a
 * CommentFields snapshot. From it, it derives the texts, avatar, menu icon, the swipe layout's
 * locked and revealed state, and which action buttons show. Delete and edit show for an isMine
 * comment that is not deleted, share for a non-isMine comment that is not deleted, and nothing
 * here observes the item between setVariable calls.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.AppUtils;
import app.binding.callback.ImageLoader;
import feed.ListItem;
import responses.ListEditor;

public final class SwipeItemBinding7 extends SwipeItemBinding6 {
    // The base class's views and view model under the names the bindings below use.
    private ListItem.Comment viewModel;
    public long mDirtyFlags;
    public final Group mboundView11;

    public SwipeItemBinding7(DataBindingComponent bindingComponent, View view) {
        // Twelve slots and no id map; every view comes from the layout's bound views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, null));
    }

    private SwipeItemBinding7(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class takes slots 0 to 10 in its own order; slot 11 is the Group kept below.
        super(bindingComponent, view, (ImageButton) bindings[2], (ImageButton) bindings[1], (ImageButton) bindings[3], (ImageView) bindings[4], (ImageButton) bindings[10], (SwipeRevealLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.deleteButton.setTag((Object) null);
        this.editButton.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.moreButton.setTag((Object) null);
        Group group = (Group) bindings[11];
        this.mboundView11 = group;
        group.setTag((Object) null);
        this.swipeLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.countText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 2 is a full bind and bit 1, set by setVariable, is a new item; executeBindings
            // does its work whenever either is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 9 is the item; any other id is refused with false.
        if (9 != variableId) {
            return false;
        }
        this.viewModel = (ListItem.Comment) value;
        // Keeps the base class's mItem equal to the field that executeBindings reads.
        this.mItem = this.viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // One snapshot per pass; a null item gives a null snapshot, and the fallback values below
        // are used.
        CommentFields comment = CommentFields.of(this.viewModel);
        // Mask 3 covers bits 1 and 2; the bits from 4 up to 2048 are set during the pass to record
        // which branch each derived boolean took.
        long changed = dirtyFlags & 3;
        boolean isMine;
        String count;
        CharSequence body;
        String time;
        boolean isDeleted;
        boolean isRevealed;
        CharSequence name;
        String imageUrl;
        CharSequence title;
        boolean notMine;
        Drawable moreIcon;
        boolean notDeleted;
        if (changed != 0) {
            boolean isMenuActive;
            if (comment != null) {
                isMine = comment.isMine;
                isMenuActive = comment.isMenuActive;
                count = comment.count;
                body = comment.body;
                time = comment.time;
                isDeleted = comment.isDeleted;
                isRevealed = comment.isRevealed;
                name = comment.name;
                imageUrl = comment.imageUrl;
                title = comment.title;
            } else {
                name = null;
                imageUrl = null;
                title = null;
                count = null;
                body = null;
                time = null;
                isMine = false;
                isRevealed = false;
                isMenuActive = false;
                isDeleted = false;
            }
            if (changed != 0) {
                dirtyFlags |= isMine ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isMenuActive ? 128 : 64;
            }
            notMine = !isMine;
            // The like flag picks which of two drawables the more button shows.
            moreIcon = AppCompatResources.getDrawable(this.moreButton.getContext(), isMenuActive ? 2131231092 : 2131231157);
            // notDeleted drives the Group and, combined with ownership, the two action flags.
            notDeleted = !isDeleted;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= notMine ? 32 : 16;
            }
        } else {
            name = null;
            imageUrl = null;
            title = null;
            moreIcon = null;
            count = null;
            body = null;
            time = null;
            notMine = false;
            isMine = false;
            isRevealed = false;
            notDeleted = false;
            isDeleted = false;
        }
        long changedActions = dirtyFlags & 3;
        boolean mineActive;
        boolean othersActive;
        if (changedActions != 0) {
            // mineActive means isMine and not deleted, and othersActive means not isMine and not
            // deleted. For an own comment that is not deleted these are true and false, so delete
            // and edit show and share is gone.
            mineActive = isMine ? notDeleted : false;
            othersActive = notMine ? notDeleted : false;
            if (changedActions != 0) {
                dirtyFlags |= mineActive ? 2048 : 1024;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= othersActive ? 512 : 256;
            }
        } else {
            othersActive = false;
            mineActive = false;
        }
        // The flag is only read when one of the action groups can be shown.
        boolean showActions;
        // Bits 2048 and 512 make up 0xa00 and are set above when mineActive or othersActive is
        // true. A null item gives isMine and isDeleted false, so othersActive is true, yet
        // showActions falls back to false and share stays hidden. A deleted comment sets neither
        // bit, so all three buttons are gone.
        if ((dirtyFlags & 0xa00L) != 0 && comment != null) {
            showActions = comment.showActions;
        } else {
            showActions = false;
        }
        long changedViews = dirtyFlags & 3;
        boolean showOthersActions;
        boolean showMineActions;
        if (changedViews != 0) {
            // Each group needs its active flag and showActions; CommentFields fixes showActions to
            // true, so for a non-null item the active flags alone decide.
            showOthersActions = othersActive ? showActions : false;
            showMineActions = mineActive ? showActions : false;
        } else {
            showMineActions = false;
            showOthersActions = false;
        }
        if (changedViews != 0) {
            // Delete and edit always share one visibility value; share uses the other.
            AppUtils.setVisibleOrGone(this.deleteButton, showMineActions);
            AppUtils.setVisibleOrGone(this.editButton, showMineActions);
            AppUtils.setVisibleOrGone(this.shareButton, showOthersActions);
            ImageView imageView = this.avatarImage;
            // Loads the comment's profile image into the avatar, with a placeholder drawable.
            ImageLoader.loadImageInternal(imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), 2131231126), true, null, null, false, null, null);
            this.moreButton.setImageDrawable(moreIcon);
            AppUtils.setVisibleOrGone(this.mboundView11, notDeleted);
            ListEditor.setLocked(this.swipeLayout, isDeleted);
            ListEditor.setRevealed(this.swipeLayout, isRevealed);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.bodyText, body);
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.countText, count);
        }
    }

    /**
     * The answer comment's members under the names executeBindings reads, as the other comment rows
     * bind them: the like flag picks the menu icon, the like tag is the count, the dislike tag the
     * title, a hidden comment is greyed and locked and the drawer state opens the row.
     */
    private static final class CommentFields {
        final boolean isMine;
        final boolean isMenuActive;
        final String count;
        final CharSequence body;
        final String time;
        final boolean isDeleted;
        final boolean isRevealed;
        final CharSequence name;
        final String imageUrl;
        final CharSequence title;
        final boolean showActions = true; // like the other comment rows, mine and not-hidden alone decide the buttons

        /**
         * Each getter is read once into a final field, so every value executeBindings uses in one
         * pass comes from the same moment.
         */
        private CommentFields(ListItem.Comment m) {
            isMine = m.isMine();
            isMenuActive = m.isLike();
            count = m.getLikeTag();
            body = m.getContent();
            time = m.getTime();
            isDeleted = m.isHidden();
            isRevealed = m.isDrawerOpened();
            name = m.getName();
            imageUrl = m.getProfile();
            title = m.getDislikeTag();
        }

        /**
         * Returns null for a null item, since the constructor would throw on the first getter
         * call.
         */
        static CommentFields of(ListItem.Comment m) {
            return m == null ? null : new CommentFields(m);
        }
    }
}
