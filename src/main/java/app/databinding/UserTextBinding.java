/*
 * Shows a quick-reply item's label in a single TextView. Bit 1 marks a new item set through
 * variable id 9 and bit 2 a full invalidation. executeBindings acts on either (mask 3) by copying
 * item.label into the view, or null when no item is set. There are no observed fields, so
 * onFieldChange never requests work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.chat4.QuickReplyUiModel;

public final class UserTextBinding extends ItemTextBinding {
    public long dirtyFlags;

    public UserTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ((TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));

        this.dirtyFlags = -1;

        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirteyflags;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setVariable that races with
            // this pass leaves its bit for the next one.
            dirteyflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        QuickReplyUiModel quickReplyItem = this.item;

        long changed = dirteyflags & 3;
        String labelText = null;
        if(changed != 0) {
            if(quickReplyItem !=  null) {
                labelText = quickReplyItem.label;
            }
        }
        if(changed != 0) {
            // Runs on every pass triggered by either bit, so a null item passes null to the view
            // rather than skipping the update.
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        boolean handled = true;
        if(9 == variableId) {
            this.item = (QuickReplyUiModel) var;
            synchronized(this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return handled;
        }
        return false;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so it replaces a pending bit 1; bit 2 alone still passes
            // the mask of 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
