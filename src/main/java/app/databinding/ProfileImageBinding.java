/*
 * Binds a sent image message into a row built on ProfileBinding3. setVariable stores the
 * ChatMessage.SendImageMessage and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * wraps the item in ImageFields and drives the visibility of the container, progress bar and
 * status text from the failed and sending states. It also loads the file path into avatarImage and
 * sets the time text. badgeImage is loaded only on full invalidations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.chat4.ChatMessage;
import app.binding.callback.ImageLoader;
import app.util.AppUtils;

public final class ProfileImageBinding extends ProfileBinding3 {

    // The base class's views and view model under the names the bindings below use.

    private final TextView statusText = super.bioText;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public ProfileImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ProfileImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Eleven slots: indices 6 to 10 come from the ids in sViewsWithIds, and the rest come from
        // the views the layout marks for binding.
        super(bindingComponent, view, (LinearLayout) bindings[5], (ImageButton) bindings[10], (ImageButton) bindings[9], (ImageView) bindings[2], (ProgressBar) bindings[4], (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[3], (View) bindings[6]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.badgeImage.setTag(null);
        // statusText is already set here because its field initializer runs right after the super
        // constructor returns.
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // ImageFields.of returns null for a null item, which the null check below depends on.
        ImageFields sendImageMessage = ImageFields.of(this.item);
        long itemDirty = dirty & 3;
        boolean showTime = false;
        boolean isPending;
        String time;
        boolean isFailed;
        boolean notPending;
        String content;
        if (itemDirty != 0) {
            if (sendImageMessage != null) {
                isPending = sendImageMessage.isPending;
                time = sendImageMessage.time;
                content = sendImageMessage.content;
                isFailed = sendImageMessage.isFailed;
            } else {
                time = null;
                content = null;
                isFailed = false;
                isPending = false;
            }
            notPending = !isPending;
            if (itemDirty != 0) {
                // Bits 8 and 4 are markers in the local copy only. Bit 8 records that the message
                // is not sending, and only then is the failed flag consulted below.
                if (notPending) {
                    dirty |= 8;
                } else {
                    dirty |= 4;
                }
            }
        } else {
            time = null;
            content = null;
            isFailed = false;
            notPending = false;
            isPending = false;
        }
        // When bit 8 is clear, because the message is sending or nothing is dirty, notFailed stays
        // false whatever the failed flag says.
        boolean notFailed = (8 & dirty) != 0 ? !isFailed : false;
        long bindDirty = dirty & 3;
        // The time is shown only when the message is neither pending nor failed.
        if (bindDirty != 0 && notPending) {
            // Example: sending false and failed false give showTime true, while sending true or
            // failed true give false. A null item counts as neither and also gives true, with a
            // null time.
            showTime = notFailed;
        }
        if (bindDirty != 0) {
            // container follows isFailed and progressBar follows isPending through
            // AppUtils.setVisibleOrGone, while statusText goes through setVisibleOrInvisible.
            AppUtils.setVisibleOrGone(this.container, isFailed);
            ImageLoader.loadImageInternal(this.avatarImage, content, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231127), false, Float.valueOf(8.0f), null, false, null, null);
            AppUtils.setVisibleOrGone(this.progressBar, isPending);
            AppUtils.setVisibleOrInvisible(this.statusText, showTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, time);
        }
        // Only invalidateAll sets bit 2, so the badge is loaded on full rebinds, with a null URL
        // and a fixed drawable, and not on item changes.
        if ((dirty & 2) != 0) {
            ImageLoader.loadImageInternal(this.badgeImage, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.badgeImage.getContext(), 2131231126), true, null, null, false, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 9 sets the item; the cast throws if the value is not a
        // SendImageMessage.
        if (9 != variableId) {
            return false;
        }
        this.item = (ChatMessage.SendImageMessage) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // View ids without binding expressions, mapped to their index in the bindings array.
        sViewsWithIds.put(2131362735, 6);
        sViewsWithIds.put(2131362514, 7);
        sViewsWithIds.put(2131361902, 8);
        sViewsWithIds.put(2131362229, 9);
        sViewsWithIds.put(2131362219, 10);
    }

    /**
     * The sent image's members under the names executeBindings reads: sending shows the progress,
     * the send time is the time text and the local file is the image.
     */
    private static final class ImageFields {
        final boolean isPending;
        final String time;
        final String content;
        final boolean isFailed;

        /**
         * The four members are read once per bind pass, so executeBindings works from one
         * consistent set of values.
         */
        private ImageFields(ChatMessage.SendImageMessage m) {
            isPending = m.isSending();
            time = m.getMessageTime();
            content = m.getFilePath();
            isFailed = m.isFailed;
        }

        /**
         * Returning null instead of throwing lets executeBindings treat a missing item like an
         * empty one.
         */
        static ImageFields of(ChatMessage.SendImageMessage m) {
            return m == null ? null : new ImageFields(m);
        }
    }
}
