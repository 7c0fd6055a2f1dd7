/*
 * Holds the views of a chat detail layout (two buttons, a text input and a status text) and the
 * ChatDetailViewModel that a concrete subclass binds to them.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChatDetailBinding6 extends ViewDataBinding {

    /**
     * Public and mutable; nothing in this class assigns it.
     */
    public ChatDetailViewModel viewModel;

    public final Button sendButton;
    public final Button cancelButton;
    public final EditText messageInput;
    public final TextView statusText;

    public ChatDetailBinding6(Object obj, View view, Button button, Button button2, EditText editText, TextView textView) {
        // The 1 gives ViewDataBinding one local field slot that the subclass can use to register
        // an observable.
        super(obj, view, 1);
        this.sendButton = button;
        this.cancelButton = button2;
        this.messageInput = editText;
        this.statusText = textView;
    }
}
