/*
 * Abstract data binding base for a chat detail screen: it keeps a ChatDetailViewModel and the six
 * views a subclass passes in, and leaves binding work to subclasses.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatDetailBinding4 extends ViewDataBinding {

    public ChatDetailViewModel viewModel;
    public final Button sendButton;

    public final Button cancelButton;

    public final EditText inputField;

    public final RecyclerView messageList;

    public final TextView emptyView;

    public final TextView titleView;

    public ChatDetailBinding4(Object bindingComponent, View root, Button sendButton, Button backButton, EditText inputField,
                                 RecyclerView messageList, TextView emptyView, TextView titleView) {
        // The 1 is the local field count, so one observable slot is reserved for a subclass to
        // register.
        super(bindingComponent, root, 1);


        this.sendButton = sendButton;

        // The constructor's backButton parameter is stored as cancelButton.
        this.cancelButton = backButton;

        this.inputField = inputField;

        this.messageList = messageList;

        this.emptyView = emptyView;

        this.titleView = titleView;
    }
}
