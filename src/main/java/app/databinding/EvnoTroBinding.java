/*
 * Declares the EvnoTro screen's send button, message input, divider, answer list and toolbar, plus
 * its EvnoTroViewModel; EvnoTroBindingImpl fills these fields from the inflated layout and
 * performs the binding.
 */
package app.databinding;

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EvnoTroBinding extends ViewDataBinding {

    public EvnoTroViewModel viewModel;

    public final Button sendButton;
    public final EditText messageInput;
    public final View divider;
    public final RecyclerView answerList;
    public final Toolbar toolbar;

    public EvnoTroBinding(Object obj, View view, Button button, EditText editText, View view2, RecyclerView recyclerView, Toolbar toolbar) {
        // The 2 matches the two StateFlow registrations EvnoTroBindingImpl makes: slot 0 for the
        // answer list and slot 1 for the UI state.
        super(obj, view, 2);
        this.sendButton = button;
        this.messageInput = editText;
        this.divider = view2;
        this.answerList = recyclerView;
        this.toolbar = toolbar;
    }
}
