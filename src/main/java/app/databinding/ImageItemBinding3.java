/*
 * Binds a received image message onto a row of three images and two texts. setVariable stores the
 * message under variable id 9, marks bit 0x1 and asks for a rebind, and invalidateAll sets bit
 * 0x2. executeBindings later reads the message through BirdyFields and writes the values to the
 * views. The dirty bits live in one long guarded by this object's lock, and hasPendingBindings
 * reports whether any bit is still set.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import app.model.Emoji;
import androidx.appcompat.content.res.AppCompatResources;

public final class ImageItemBinding3 extends ImageRowBinding {
    // The message under the name the bindings below use; setVariable keeps the base's item in step.
    private ChatMessage.ReceiveBirdyImageMessage thumbnailState;


    /**
     * Maps the spacer's resource id to slot 6 of the array mapBindings fills; slots 0 to 5 hold
     * the root and the five views the constructor casts.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.spacer, 6);
    }

    /**
     * This initializer runs after the base constructor and before the constructor body, whose
     * invalidateAll then replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;

    public ImageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 7 slots and hands the filled array to the private constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));

    }

    private ImageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1, 4, 2, 5 and 6 are passed in the order the base constructor takes them, so a
        // layout change means changing these indices too.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (View) bindings[6]);

        // Clears the tags mapBindings read to find these views; the root's tag is cleared the same
        // way.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageThree.setTag(null);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        // Registering under the library's dataBinding tag lets the binding be looked up again from
        // the root view.
        root.setTag(R.id.dataBinding, this);

        // With bit 0x2 set, the first executeBindings writes every view even if no message has
        // been set yet.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes and clears the bits in one locked step, so a setVariable that arrives while the
        // views are being written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A null message gives a null holder, so every view below receives null.
        BirdyFields thumbnailState = BirdyFields.of(this.thumbnailState);
        String lastImageName = null;
        String desc = null;
        String backGroundImageUrl = null;
        String thumbUrl = null;
        String thumbName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a message whose emoji is null leaves thumbName null, and imageThree is then
            // loaded with a null URL and no placeholder drawable.
            if (thumbnailState != null) {
                backGroundImageUrl = thumbnailState.subtitle;
                lastImageName = thumbnailState.title;
                desc = thumbnailState.profileImageUrl;

                Emoji thumbnailMetadata = thumbnailState.emoji;
                thumbUrl = thumbnailState.imageDescription;

                if (thumbnailMetadata != null) {
                    thumbName = thumbnailMetadata.url;
                }
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            ImageView v = this.imageOne;
            // setContentDescription is gated on build SDK 4 or later; the text is the message's
            // error message, as BirdyFields maps it.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                v.setContentDescription(thumbUrl);
            }

            v = this.imageTwo;
            // desc comes from profileImageUrl, which BirdyFields always leaves null; unlike the
            // imageThree call, this one passes a placeholder drawable and true as the fourth
            // argument.
            ImageLoader.loadImageInternal(v, desc, AppCompatResources.getDrawable(v.getContext(), 2131231126), true, null, null, false, null, null);

            v = this.imageThree;
            ImageLoader.loadImageInternal(v, thumbName, null, false, null, null, false, null, null);

            TextViewBindingAdapter.setText(this.titleView, lastImageName);
            TextViewBindingAdapter.setText(this.subtitleView, backGroundImageUrl);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them in, so a pending 0x1 is folded into the
            // full pass that 0x2 already forces.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldHandleId, Object localFieldObject, int fieldId) {
        // Declines every field change report, so only setVariable and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldVarDataIdOrFieldHandleId, Object varData) {
        boolean isHandled;

        // Only variable id 9 is accepted; any other id returns false without storing anything.
        if (9 == localFieldVarDataIdOrFieldHandleId) {
            // The cast throws ClassCastException if the value is not a received image message;
            // null is accepted and blanks the views on the next pass.
            thumbnailState = (ChatMessage.ReceiveBirdyImageMessage) varData;
            item = thumbnailState;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Notifies property 9 and then requests a rebind; the views change only when
            // executeBindings runs, not here.
            notifyPropertyChanged(9);
            requestRebind();
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    /**
     * The image message's members under the names executeBindings reads: the send time is the
     * subtitle and the sender's name the title; the message carries no sender image.
     */
    private static final class BirdyFields {
        final String subtitle;
        final String title;
        final String profileImageUrl;
        final Emoji emoji;
        final String imageDescription;

        private BirdyFields(ChatMessage.ReceiveBirdyImageMessage m) {
            subtitle = m.getSendTime();
            title = m.getUserNickname();
            profileImageUrl = null;
            emoji = m.getEmoji();
            imageDescription = m.getErrorMessage();
        }

        /**
         * Returns null for a null message, so executeBindings tests one reference instead of the
         * message itself.
         */
        static BirdyFields of(ChatMessage.ReceiveBirdyImageMessage m) {
            return m == null ? null : new BirdyFields(m);
        }
    }
}
