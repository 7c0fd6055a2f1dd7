/*
 * Binds one received chat message to a list row: sender name, content, send time, a reaction image
 * and a profile image. setVariable stores the message and sets a dirty bit, and invalidateAll sets
 * another. executeBindings takes and clears those bits under the lock, then writes every view in
 * one pass. The content text switches between two color resources depending on whether the message
 * is a link. No observed fields are registered, so the row changes only when a new message is set
 * or everything is invalidated.
 */
package app.databinding;

import app.binding.callback.ImageLoader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.chat4.ChatMessage;

import app.model.Emoji;

public final class ChatListItemBinding extends ProfileHeaderBinding {
    // The base class's views and view model under the names the bindings below use.
    private final ImageView profileImage = super.avatarView;
    private final ImageView reactionImage = super.backgroundView;
    private final TextView nameText = super.nameView;
    private final TextView contentText = super.bioView;
    private final TextView timeText = super.countView;
    /**
     * Latest message from setVariable; when it is null, executeBindings writes null text and image
     * URLs and uses the non-link color.
     */
    private ChatMessage.ReceiveMessage mMessage;
    /**
     * Maps one view id to binding slot 6, the plain View passed to the base class; the root (slot
     * 0) and slots 1 to 5 are found through layout tags instead.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 marks a new message and bit 2 a full invalidate. The -1 start value is overwritten by
     * invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131362735, 6);
    }

    public ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The aliasing fields above are initialized only after this call returns, so the lines
        // below already see the views the base class received.
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[6]);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.reactionImage.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        // Lets the data binding library find this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and zeroing the flags under the lock keeps any change flagged during this pass
        // for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageFields receiveMessage = MessageFields.of(this.mMessage);
        // Example: setVariable on a clean binding leaves flags at 1, so changed is 1 and every
        // view is rebound; with flags at 0 nothing is written.
        long changed = flags & 3;
        int textColor = 0;
        String time = null;
        String reactionUrl = null;
        String name = null;
        String profile = null;
        String content = null;
        if (changed != 0) {
            boolean isLink = false;
            Emoji reaction = null;
            if (receiveMessage != null) {
                isLink = receiveMessage.isLink;
                time = receiveMessage.time;
                name = receiveMessage.name;
                profile = receiveMessage.profile;
                reaction = receiveMessage.reaction;
                content = receiveMessage.content;
            }
            if (changed != 0) {
                flags |= isLink ? 8L : 4L;
            }
            // Link messages take the first color resource; plain messages and a null message take
            // the second.
            textColor = ViewDataBinding.getColorFromResource(this.contentText, isLink ? 2131099803 : 2131100346);
            if (reaction != null) {
                reactionUrl = reaction.url;
            }
        }
        if ((flags & 3) != 0) {
            ImageView view = this.profileImage;
            // Only the profile view gets a placeholder drawable; the reaction view is loaded with
            // none.
            ImageLoader.loadImageInternal(view, profile, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), 2131231126), true, null, null, false, null, null);
            ImageLoader.loadImageInternal(this.reactionImage, reactionUrl, null, false, null, null, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            this.contentText.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (9 != variableId) {
            return false;
        }
        // Any other type fails this cast with ClassCastException; null passes.
        this.mMessage = (ChatMessage.ReceiveMessage) obj;
        // Also stored in the base class field so code holding the base type sees the same message.
        this.profileState = this.mMessage;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    /**
     * The message's members under the names executeBindings reads. The message carries no sender
     * image, so the profile view shows its placeholder.
     */
    private static final class MessageFields {
        final boolean isLink;
        final String time;
        final String name;
        final String profile;
        final Emoji reaction;
        final String content;

        /**
         * isLink is true only when isLink() returns exactly 1; any other value counts as plain
         * content.
         */
        private MessageFields(ChatMessage.ReceiveMessage m) {
            isLink = m.isLink() == 1;
            time = m.getSendTime();
            name = m.getSenderName();
            profile = null;
            reaction = m.getEmoji();
            content = m.getContent();
        }

        static MessageFields of(ChatMessage.ReceiveMessage m) {
            return m == null ? null : new MessageFields(m);
        }
    }
}
