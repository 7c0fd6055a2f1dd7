/*
 * Binds a title bar row with a title, a subtitle and an image button. Setting variable 9 casts the
 * value to ChatMessage.EmojiMessage, keeps no reference to it, sets dirty bit 1 and schedules a
 * rebind. invalidateAll sets bit 2. Either bit makes executeBindings write null to both TextViews,
 * so every pass clears their text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.chat4.ChatMessage;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SettingItemBinding3 extends AbstractTitleBarBinding
{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 3, the image button, is found by id.
        SettingItemBinding3.sViewsWithIds.put(2131362225, 3);
    }

    public SettingItemBinding3(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SettingItemBinding3.sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding position.
    private SettingItemBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Four slots: 0 root LinearLayout, 1 title, 2 subtitle, 3 button. The parent takes the
        // root view first and the binding component last.
        super(view, (ImageButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.mDirtyFlags = -1L;
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        ((LinearLayout) bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with bit 2, so the first pass runs the text update.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: setVariable(9, message) sets the flags to 1. 1&3 is nonzero, so both texts are
        // set to null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, null);
            TextViewBindingAdapter.setText(this.subtitleView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (9 == variableId) {
            // A value of any other type throws ClassCastException here, before any flag changes. A
            // null value passes the cast.
            ChatMessage.EmojiMessage item = (ChatMessage.EmojiMessage) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled.
        return false;
    }
}
