/*
 * Binds one feed item to three text views: a comment count, a like count with a like icon drawn at
 * its start, and the content. setVariable stores the item both in its own typed field and in the
 * base class's item field, then sets bit 1. invalidateAll sets bit 2, and executeBindings updates
 * all three views when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import feed2.FeedItem;

public final class ProfileNameBinding extends TextTripleBinding {

    // The base class's views and view model under the names the bindings below use.

    private final TextView commentView = super.firstText;

    private final TextView likeView = super.secondText;

    private final TextView contentView = super.thirdText;

    // The base class's views and view model under the names the bindings below use.

    private FeedItem.MineFeedItem feedItem;

    public long dirtyFlags = -1L;

    public ProfileNameBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, slot 3 becomes firstText, slot 2 secondText and slot 1
        // thirdText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProfileNameBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.commentView.setTag(null);
        this.likeView.setTag(null);
        this.contentView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (9 == variableId) {
            this.feedItem = (FeedItem.MineFeedItem) variable;
            // Keeps the base class's item in step with the typed field, so code reading either one
            // sees the same value.
            this.item = this.feedItem;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        Drawable likeIcon = null;
        String content = null;
        String commentCount = null;
        String likeCount = null;
        boolean isLike = false;

        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        FeedItem.MineFeedItem item = this.feedItem;
        long masked = dirty & 3L;
        // With a null item the counts and content are cleared and isLike stays false, so the
        // not-liked icon is used.
        if (masked != 0) {
            if (item != null) {
                isLike = item.isLike;
                content = item.content;
                commentCount = item.commentCount;
                likeCount = item.likeCount;
            }

            if (masked != 0) {
                if (isLike) dirty |= 8L; else dirty |= 4L;
            }

            // Example: isLike true resolves the first drawable resource and false the second, both
            // from the like view's context.
            if (isLike) {
                likeIcon = AppCompatResources.getDrawable(likeView.getContext(), 2131231093);
            } else {
                likeIcon = AppCompatResources.getDrawable(likeView.getContext(), 2131231158);
            }
        }

        if ((dirty & 3L) != 0) {
            TextViewBindingAdapter.setText(commentView, commentCount);
            // The icon and the count on the same view are both rewritten on each pass, so a
            // changed like state swaps the icon.
            TextViewBindingAdapter.setDrawableStart(likeView, likeIcon);
            TextViewBindingAdapter.setText(likeView, likeCount);
            TextViewBindingAdapter.setText(contentView, content);
        }
    }
}
