/*
 * Binds a sent text message onto a row with a cover image, two texts, a progress bar and a control
 * row. setVariable stores the message as variable 9 and marks bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings reads the message through TextFields only when either bit is set. From one
 * message it derives two visibilities, a cover URL, two strings and a text colour for timeView,
 * then writes them all in a single block.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import app.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;

public final class MediaControlBinding extends PlayerControlBinding {

    /**
     * Five views are found by id and placed in slots 6 to 10; slots 1 to 5 hold the other views
     * the constructor casts, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.spacer, 6);
        viewsWithIds.put(R.id.progress_bar, 7);
        viewsWithIds.put(R.id.control_barrier, 8);
        viewsWithIds.put(R.id.playButton, 9);
        viewsWithIds.put(R.id.pauseButton, 10);
    }

    public long dirtyFlags = -1L;

    public MediaControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed: the root and ten further views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));

    }

    private MediaControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters, not the slot numbers: 5, 10,
        // 9, 4, 7, 1, 2, 3 and 6.
        super(bindingComponent, root,
                (LinearLayout) bindings[5],
                (ImageButton) bindings[10],
                (ImageButton) bindings[9],
                (ProgressBar) bindings[4],
                (TextView) bindings[7],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[6]);

        this.controlLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);

        this.coverImage.setTag(null);

        this.timeView.setTag(null);
        this.durationView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Sets bit 0x2 so the first pass writes every view.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes and clears the bits in one locked step, so a message set during the pass is bound
        // on the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A null message leaves both visibilities false and the strings null, and selects the
        // second colour, so the row is blanked rather than left stale.
        TextFields playerState = TextFields.of(this.playerState);
        String lastImageName = null;
        int lastValue = 0;
        String desc = null;
        String backGroundImageUrl = null;
        boolean state_showControl = false;
        boolean state_controlsVisible = false;

        boolean state_showProgress = false;
        if ((dirtyFlags & 0x3L) != 0) {

            if (playerState != null) {
                // The local names do not match their contents: lastImageName ends up holding the
                // message content, desc the profile image URL and backGroundImageUrl the send
                // time.
                state_showProgress = playerState.progressVisible;
                state_showControl = playerState.highlighted;
                lastImageName = playerState.durationText;
                desc = playerState.imageUrl;
                backGroundImageUrl = playerState.timeText;
                state_controlsVisible = playerState.controlsVisible;
            }

            if ((dirtyFlags & 0x3L) != 0) {

                if (state_showControl) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // The colour is resolved on every flagged pass, even with no message: a failed send
            // gives highlighted true and picks the first resource; otherwise the second is used.
            int localColorRef = ViewDataBinding.getColorFromResource(this.timeView, state_showControl ? 2131099803 : 2131100346);

            lastValue = localColorRef;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a message that is sending and not failed passes false for the control row
            // and true for the progress bar; a failed message that is no longer sending passes the
            // reverse.
            AppUtils.setVisibleOrGone(this.controlLayout, state_controlsVisible);
            AppUtils.setVisibleOrGone(this.progressBar, state_showProgress);
            View v = this.coverImage;
            // The placeholder drawable is passed along with the profile image URL, and a null URL
            // still goes through this call.
            ImageLoader.loadImageInternal(this.coverImage, desc, AppCompatResources.getDrawable(v.getContext(), 2131231126), true, null, null, false, null, null);

            TextViewBindingAdapter.setText(this.timeView, backGroundImageUrl);
            // The colour is applied after the text, using the value resolved above.
            this.timeView.setTextColor(lastValue);
            TextViewBindingAdapter.setText(this.durationView, lastImageName);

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
            // Overwrites the bits, so a pending 0x1 is absorbed into the full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldHandleId, Object localFieldObject, int fieldId) {
        // Declines every field change report; only setVariable and invalidateAll mark this binding
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldVarDataIdOrFieldHandleId, Object varData) {
        boolean isHandled;

        if (9 == localFieldVarDataIdOrFieldHandleId) {
            // The cast throws ClassCastException for any value that is not a sent text message;
            // null is accepted.
            playerState = (ChatMessage.SendTextMessage) varData;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    /**
     * The sent text's members under the names executeBindings reads: sending shows the progress,
     * a failed send shows the retry row and colours the time, the text and send time fill the two
     * texts and the sender's profile image the cover.
     */
    private static final class TextFields {
        final boolean progressVisible;
        final boolean highlighted;
        final String durationText;
        final String imageUrl;
        final String timeText;
        final boolean controlsVisible;

        private TextFields(ChatMessage.SendTextMessage m) {
            progressVisible = m.isSending();
            highlighted = m.isFailed();
            durationText = m.getContent();
            imageUrl = m.getProfileImg();
            timeText = m.getMessageTime();
            // highlighted and controlsVisible both come from isFailed, so the time colour and the
            // control row always change together.
            controlsVisible = m.isFailed();
        }

        static TextFields of(ChatMessage.SendTextMessage m) {
            // A null message gives null, matching the single null check in executeBindings.
            return m == null ? null : new TextFields(m);
        }
    }
}
