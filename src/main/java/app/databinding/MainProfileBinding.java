/*
 * Abstract data-binding holder for a profile screen that keeps sixteen view references and a
 * MainProfileViewModel. A generated subclass inflates the layout, passes every view through the
 * constructor and assigns viewModel. The buttons cover logout, settings, share and close. Two
 * RecyclerViews hold posts and friends, and the TextViews show nickname, intro, follower,
 * following and post counts, level, status and title.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainProfileBinding extends ViewDataBinding
{

    public final Button logoutButton;
    public final ImageButton settingsButton;
    public final ImageButton shareButton;
    public final ImageButton closeButton;
    public final ImageView avatarView;
    public final RecyclerView postList;
    public final RecyclerView friendList;
    public final TextView nicknameView;
    public final TextView introView;
    public final TextView followerCountView;
    public final TextView followingCountView;
    public final TextView postCountView;
    public final TextView levelView;
    public final TextView statusView;
    public final LinearLayout infoLayout;
    public final TextView titleView;
    public MainProfileViewModel viewModel;

    /**
     * The parameters end with titleView and then infoLayout, the reverse of the field
     * declarations. Because a TextView and a LinearLayout differ in type, a swapped call would not
     * compile.
     */
    public MainProfileBinding(final Object bindingComponent, final View view, final Button logoutButton, final ImageButton settingsButton, final ImageButton shareButton, final ImageButton closeButton, final ImageView avatarView, final RecyclerView postList, final RecyclerView friendList, final TextView nicknameView, final TextView introView, final TextView followerCountView, final TextView followingCountView, final TextView postCountView, final TextView levelView, final TextView statusView, final TextView titleView, final LinearLayout infoLayout) {
        // Declares three observable local fields, which a subclass may register to get change
        // callbacks.
        super(bindingComponent, view, 3);
        this.logoutButton = logoutButton;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.avatarView = avatarView;
        this.postList = postList;
        this.friendList = friendList;
        this.nicknameView = nicknameView;
        this.introView = introView;
        this.followerCountView = followerCountView;
        this.followingCountView = followingCountView;
        this.postCountView = postCountView;
        this.levelView = levelView;
        this.statusView = statusView;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
    }
}
