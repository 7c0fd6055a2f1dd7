/*
 * Holds the views of the chat detail layout for a subclass that fills in the bindings. The
 * constructor keeps each passed view in a public final field. setViewModel hands the view model to
 * setVariable under id 20, where the subclass handles it. The count of three passed to the super
 * constructor reserves that many observable slots for the subclass.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ChatDetailBinding2 extends ViewDataBinding {
    public final View avatarView;
    public final ConstraintLayout actionView;
    public final ImageView iconView;
    public final ComposeView composeView;
    public final ConstraintLayout chatLayout;
    public final EditText messageInput;
    public final ConstraintLayout extra;
    public final ImageButton actionButton;
    public final ImageView sendButton;
    public final ImageView rightIcon;
    public final TextView primaryText;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    public final RecyclerView messageList;
    public final RecyclerView noticeList;
    public final TextView emptyView;

    /** The included loading layout, set by the layout's binding. */
    public LoadingStateBinding loadingBinding;

    /**
     * Read and written by subclasses; this class only reaches it through setVariable in
     * setViewModel.
     */
    protected ChatDetailViewModel mViewModel;

    /** Binds the chat screen's view model (variable 20 of the layout). */
    public void setViewModel(ChatDetailViewModel viewModel) {
        setVariable(20, viewModel);
    }

    /**
     * Several parameters land in fields with other names: infoLayout becomes actionView,
     * containerLayout chatLayout, inputField messageInput, actionLayout extra, leftIcon
     * sendButton, recyclerView messageList and secondaryRecycler noticeList.
     */
    public ChatDetailBinding2(Object _bindingComponent, View _root, View avatarView, ConstraintLayout infoLayout,
            ImageView iconView, ComposeView composeView, ConstraintLayout containerLayout, EditText inputField,
            ConstraintLayout actionLayout, ImageButton actionButton, ImageView leftIcon, ImageView rightIcon,
            TextView primaryText, TextView titleView, TextView subtitleView, TabLayout tabLayout, ViewPager2 pager,
            RecyclerView recyclerView, RecyclerView secondaryRecycler, TextView emptyView) {
        super(_bindingComponent, _root, 3);
        this.avatarView = avatarView;
        this.actionView = infoLayout;
        this.iconView = iconView;
        this.composeView = composeView;
        this.chatLayout = containerLayout;
        this.messageInput = inputField;
        this.extra = actionLayout;
        this.actionButton = actionButton;
        this.sendButton = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryText = primaryText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.messageList = recyclerView;
        this.noticeList = secondaryRecycler;
        this.emptyView = emptyView;
    }
}
