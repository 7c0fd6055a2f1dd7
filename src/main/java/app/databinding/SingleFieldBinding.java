/*
 * Abstract base holding a ChatMessage.DateMessage variable for its subclass, with no views and no
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class SingleFieldBinding extends ViewDataBinding {
    public ChatMessage.DateMessage viewModelField;

    public SingleFieldBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
