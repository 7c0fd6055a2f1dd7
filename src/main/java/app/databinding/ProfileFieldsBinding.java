/*
 * Binds a comment model to a header row: an avatar image, a like icon on a button, five text
 * views, and a group whose visibility follows the deleted flag. setVariable stores the model under
 * bit 1, and invalidateAll sets bit 2. executeBindings acts only when one of these is set: it
 * reads every field, picks an icon and a text color, and rewrites all the views in one pass. With
 * no model every field stays at its default, so the texts are cleared and the not-liked,
 * not-deleted choices apply.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.util.AppUtils;
import p2.CommentUiModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class ProfileFieldsBinding extends HeaderBinding {

    // The base class's views and view model under the names the bindings below use.

    private final ImageView avatarView = super.avatar;

    private final ImageButton iconButton = super.menuButton;

    private final TextView contentView = super.nameText;

    private final TextView dislikeView = super.timeText;

    private final TextView likeView = super.contentText;

    private final TextView nameView = super.likeText;

    private final TextView timeView = super.replyText;

    public long dirtyFlags = -1L;
    /**
     * The group view is held here rather than in the base class and is shown only for comments
     * that are not deleted.
     */
    public final Group group;

    public ProfileFieldsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots with no includes or id map: 0 the root, 1 the avatar, 2 to 6 the text views,
        // 7 the button, 8 the group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ProfileFieldsBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ImageButton) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        this.avatarView.setTag(null);
        this.iconButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.group = (Group) bindings[8];
        this.group.setTag(null);
        this.contentView.setTag(null);
        this.dislikeView.setTag(null);
        this.likeView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);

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
            // Bit 2 is the full invalidation; together with bit 1 it forms mask 3, which gates
            // every update.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 9 is the comment; other ids return false.
        if (9 == variableId) {
            this.comment = (CommentUiModel) variable;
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
        Drawable icon = null;
        String time = null;
        String likeTag = null;
        Spanned dislike = null;
        String avatar = null;
        String name = null;
        String content = null;
        boolean isDeleted = false;
        boolean isLike = false;
        boolean groupVisible = false;

        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        CommentUiModel bindingModel = this.comment;
        long masked = dirty & 3L;
        int dataTextColor = 0;
        if (masked != 0) {
            if (bindingModel != null) {
                isLike = bindingModel.isLike;
                time = bindingModel.time;
                dislike = bindingModel.dislikeTag;
                avatar = bindingModel.img;
                likeTag = bindingModel.likeTag;
                name = bindingModel.name;
                content = bindingModel.content;
                isDeleted = bindingModel.isDeleted;
            }

            if (masked != 0) {
                if (isLike) dirty |= 8; else dirty |= 4;
            }

            if ((dirty & 3L) != 0) {
                if (isDeleted) dirty |= 32; else dirty |= 16;
            }

            // isLike chooses between two drawable resources for the button: a liked comment gets
            // the first one, any other the second.
            icon = AppCompatResources.getDrawable(iconButton.getContext(), isLike ? 2131231092 : 2131231157);

            // A deleted comment gets the first color resource for contentView and hides the group;
            // otherwise the second color applies and the group is shown.
            if (isDeleted) {
                dataTextColor = ViewDataBinding.getColorFromResource(contentView, 2131100354);
            } else {
                dataTextColor = ViewDataBinding.getColorFromResource(contentView, 2131100346);
            }
            groupVisible = !isDeleted;
        }

        if ((dirty & 3L) != 0) {
            ImageView view = avatarView;
            // The avatar is loaded from the model's image field, with a drawable resolved from the
            // avatar view's context.
            ImageLoader.loadImageInternal(view, avatar, AppCompatResources.getDrawable(view.getContext(), 2131231126), true, null, null, false, null, null);

            iconButton.setImageDrawable(icon);

            AppUtils.setVisibleOrGone(group, groupVisible);

            // The color is set on every pass together with the text, so switching between a
            // deleted and a live comment updates both.
            TextViewBindingAdapter.setText(contentView, content);
            contentView.setTextColor(dataTextColor);
            // The dislike tag is a Spanned, so any styling it carries is passed on to the view.
            TextViewBindingAdapter.setText(dislikeView, dislike);
            TextViewBindingAdapter.setText(likeView, likeTag);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(timeView, time);
        }
    }
}
