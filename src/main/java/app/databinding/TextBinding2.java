/*
 * Concrete binding that shows a ChatMessage.DateMessage's text in a single TextView inside a
 * FrameLayout root. Setting variable 9 stores the message, sets bit 1 and requests a rebind.
 * executeBindings then copies getText() into the view, and writes null when no message is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat4.ChatMessage;

public final class TextBinding2 extends SingleFieldBinding {
    public long dirtyFlags;
    public final TextView textView;

    public TextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives no views here, so this subclass keeps the text view itself.
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.textView = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessage.DateMessage dateMessage = this.viewModelField;
        String label = null;
        // Bit 0: message variable, bit 1: full rebind
        long messageChanged = flags & 3;
        // Example: after invalidateAll the flags are 2, so messageChanged is 2. With no message
        // set, label stays null and the view's text is cleared.
        if (messageChanged != 0 && dateMessage != null) {
            label = dateMessage.getText();
        }
        if (messageChanged != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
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
            // Value 2 is the full-rebind bit, and it passes the mask 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 9 is accepted, and the value is cast to DateMessage, so any other type throws
        // ClassCastException.
        if (9 != variableId) {
            return false;
        }
        this.viewModelField = (ChatMessage.DateMessage) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }
}
