/*
 * Binds a layout whose single bound view is a ComposeView. The constructor maps one view from the
 * root, clears its tag, registers itself on the root under the data-binding tag and schedules a
 * full bind. Dirty flags record pending work and are read and written under the object's lock.
 * executeBindings just clears them, because no view here takes a bound value.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public final class ComposeViewBinding extends ComposeHostBinding2 {
    public long mDirtyFlags;

    public ComposeViewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (ComposeView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.composeView.setTag((Object) null);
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
            // Flag 2 stands for a full rebind; hasPendingBindings reports true until
            // executeBindings sets the flags back to zero.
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
        if (9 != variableId) {
            return false;
        }
        // The variable is only type-checked; nothing in this layout binds to it.
        ChatMessage.ReceiveSysNotiMessage message = (ChatMessage.ReceiveSysNotiMessage) value;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
