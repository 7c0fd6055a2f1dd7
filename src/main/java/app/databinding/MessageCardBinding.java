/*
 * Binds a sent video chat message to a card: the failed state shows a layout, the sending state
 * shows a progress bar, the send time becomes the status text, and the local file path is loaded
 * into the thumbnail. setVariable stores the message under bit 1, and invalidateAll sets bit 2.
 * executeBindings copies the message's members through VideoFields, derives the status visibility
 * and updates the views. A second image view gets a fixed drawable only on a full invalidation,
 * because no message field feeds it.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import app.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;

public final class MessageCardBinding extends ItemCardBinding {

    // The base class's views and view model under the names the bindings below use.

    private final ImageView thumbView = super.icon;

    private final ProgressBar progressBar = super.progress;

    private final ImageView placeholderView = super.thumbnail;

    private final TextView statusText = super.subtitle;

    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1L;

    static {
        // Maps five view ids that carry no binding tag to slots 6 through 10 of the eleven-slot
        // array.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131362735, 6);
        idToIndex.put(2131362514, 7);
        idToIndex.put(2131361902, 8);
        idToIndex.put(2131362229, 9);
        idToIndex.put(2131362219, 10);
    }

    public MessageCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eleven slots: 0 the root, 1 to 5 the tagged views, and 6 to 10 the
        // views found through idToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, idToIndex));
    }

    private MessageCardBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[5],
                (ImageButton) bindings[10],
                (ImageButton) bindings[9],
                (ImageView) bindings[2],
                (ProgressBar) bindings[4],
                (TextView) bindings[7],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (View) bindings[6]);

        // Clears the binding tags on the bound views and on the root layout in slot 0.
        this.layout.setTag(null);
        this.thumbView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.placeholderView.setTag(null);
        this.statusText.setTag(null);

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
            // Bit 2 marks a full invalidation: through mask 3 it rebinds every message-driven
            // view, and it alone triggers the fixed image load.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 9 is the message. Bit 1 rebinds every message-driven view but not the fixed
        // image.
        if (9 == variableId) {
            this.item = (ChatMessage.SendVideoMessage) variable;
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
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        boolean showStatus = false;
        boolean isPending;
        String content;
        String url;
        boolean isFailed;
        boolean notPending;
        String thumbUrl;

        // VideoFields.of returns null for a null message, so the else branch below falls back to
        // null texts and both states false.
        VideoFields value = VideoFields.of(this.item);
        long masked = dirty & 3L;
        if (masked != 0) {
            if (value != null) {
                isPending = value.isPending;
                content = value.content;
                thumbUrl = value.thumbUrl;
                url = value.url;
                isFailed = value.isFailed;
            } else {
                content = null;
                thumbUrl = null;
                url = null;
                isFailed = false;
                isPending = false;
            }
            // notPending chooses the branch bit: 8 when the message is not sending, 4 when it is.
            // Of the two, only bit 8 is read again below.
            notPending = !isPending;

            if (masked != 0) {
                if (notPending) dirty |= 8; else dirty |= 4;
            }
        } else {
            content = null;
            url = null;
            thumbUrl = null;
            isFailed = false;
            isPending = false;
            notPending = false;
        }

        // notFailed is computed only on the bit-8 branch, so a sending message leaves it false
        // whatever isFailed is.
        boolean notFailed = (dirty & 8L) != 0 ? !isFailed : false;

        // the status text is only visible while the message is neither pending nor failed
        long dep = dirty & 3L;
        // Example: isPending false and isFailed false give notPending true, bit 8, notFailed true
        // and showStatus true. isPending true gives bit 4 and showStatus false.
        if (dep != 0 && notPending) {
            showStatus = notFailed;
        }

        if (dep != 0L) {
            // The failed layout is gone unless isFailed holds, and the progress bar is gone unless
            // the message is sending.
            AppUtils.setVisibleOrGone(layout, isFailed);
            ImageView view = thumbView;
            // The thumbnail is loaded from the file path, with the video URL passed as a further
            // argument and a drawable resolved from the view's context.
            ImageLoader.loadImageInternal(view,
                    url, AppCompatResources.getDrawable(view.getContext(), 2131231123), false, 8.0f, null, false, thumbUrl, null);

            AppUtils.setVisibleOrGone(progressBar, isPending);

            // The status text uses a different visibility helper from the other views and is shown
            // only when showStatus holds; the time text is set either way.
            AppUtils.setVisibleOrInvisible(statusText, showStatus);
            TextViewBindingAdapter.setText(statusText, content);
        }

        // Only bit 2 reaches here, so the fixed image is set on the first pass and after each
        // invalidateAll, with a null source and a drawable from the view's context.
        if ((dirty & 2L) != 0) {
            ImageView view = placeholderView;
            ImageLoader.loadImageInternal(view,
                    null, AppCompatResources.getDrawable(view.getContext(), 2131231126), true, null, null, false, null, null);
        }
    }

    /**
     * The sent video's members under the names executeBindings reads: sending shows the progress,
     * the send time is the status text, and the local file (with the uploaded video as the
     * thumbnail source) is the image.
     */
    private static final class VideoFields {
        final boolean isPending;
        final String content;
        final String thumbUrl;
        final String url;
        final boolean isFailed;

        /**
         * Reads each member once at bind time. Later changes to the message are not picked up
         * until it is set again, because nothing registers for them.
         */
        private VideoFields(ChatMessage.SendVideoMessage m) {
            isPending = m.isSending();
            content = m.getMessageTime();
            thumbUrl = m.getVideoUrl();
            url = m.getFilePath();
            isFailed = m.isFailed;
        }

        static VideoFields of(ChatMessage.SendVideoMessage m) {
            // Null in, null out, so executeBindings handles a missing message with a single null
            // check.
            return m == null ? null : new VideoFields(m);
        }
    }
}
