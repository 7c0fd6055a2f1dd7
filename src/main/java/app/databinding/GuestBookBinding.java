/*
 * Abstract data-binding holder for a guest-book screen. It keeps the submit button, message input,
 * back button, list, pull-to-refresh layout and toolbar, plus a GuestBookViewModel that a subclass
 * assigns.
 */
package app.databinding;

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class GuestBookBinding extends ViewDataBinding
{

    public final Button submitButton;
    public final EditText messageInput;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public GuestBookViewModel viewModel;

    public GuestBookBinding(final Object bindingComponent, final View view, final Button submitButton, final EditText messageInput, final ImageButton backButton, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final Toolbar toolbar) {
        // Declares two observable local fields. A generated subclass can register up to two
        // observables and receive their changes through onFieldChange.
        super(bindingComponent, view, 2);
        this.submitButton = submitButton;
        this.messageInput = messageInput;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
