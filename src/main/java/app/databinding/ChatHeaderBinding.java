/*
 * Shows a received N-verse chat message in a header row. setVariable stores the message and sets
 * dirty bit 1, invalidateAll sets bit 2, and each requests a rebind. executeBindings then
 * snapshots and clears the flags, reads the message through VerseFields and writes the tag text,
 * the description text and the icon. No field is observed, so only setVariable and invalidateAll
 * lead to a rebind.
 */
package app.databinding;

import app.chat4.ChatMessage;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ImageLoader;

public final class ChatHeaderBinding extends ListBinding {

    // The base class's views and view model under the names the bindings below use.

    private final TextView tagView = super.emptyView;

    private final TextView descriptionView = super.titleView;

    /**
     * mapBindings reads the keys as view ids and the values as slots in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362735, 4);
        sViewsWithIds.put(2131362724, 5);
        sViewsWithIds.put(2131362365, 6);
        sViewsWithIds.put(2131362512, 7);
    }

    public ChatHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root ConstraintLayout, and the private constructor casts the
        // other slots it uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[4]);

        // Clears the tags mapBindings used to locate these views.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tagView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVariable that races with this pass leaves its
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String description = null;
        String profile = null;
        String tag = null;
        VerseFields rainbowPuppyHeaderUi = VerseFields.of(this.viewModel);


        // Bit 1 (new message) or bit 2 (invalidateAll) re-reads every field; with a null message
        // all three strings stay null.
        if ((dirtyFlags & 3L) != 0) {

            if (rainbowPuppyHeaderUi != null) {
                description = rainbowPuppyHeaderUi.description;
                profile = rainbowPuppyHeaderUi.profile;
                tag = rainbowPuppyHeaderUi.tag;
            }
        }

        if ((dirtyFlags & 3L) != 0) {

            ImageView iconView = this.iconView;
            // VerseFields always sets profile to null, so the loader is passed a null path
            // together with the fallback drawable.
            ImageLoader.loadImageInternal(iconView, profile, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131231126), true, null, null, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }

    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
            if (9 == variableId) {
                // A value of any other type for id 9 fails this cast with a ClassCastException.
                this.viewModel = (ChatMessage.ReceiveNVerseMessage) viewModel;
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(9);
                requestRebind();
            }
            else {
                // false tells the caller this binding has no variable with that id.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The N-verse message's members under the names executeBindings reads: the sender's name is the
     * tag and the send time the description; the message carries no sender image.
     */
    private static final class VerseFields {
        final String description;
        final String profile;
        final String tag;

        private VerseFields(ChatMessage.ReceiveNVerseMessage m) {
            description = m.getSendTime();
            profile = null;
            tag = m.getUserNickname();
        }

        static VerseFields of(ChatMessage.ReceiveNVerseMessage m) {
            // A null message yields null, and executeBindings then binds null strings.
            return m == null ? null : new VerseFields(m);
        }
    }
}
