/*
 * Abstract holder for the mate detail screen's view references and its MateDetailViewModel. A
 * subclass resolves each view from the inflated layout and passes all twenty to the constructor,
 * which stores them in final fields once. Screens then reach views by field instead of by lookup.
 * The view model field is left for a subclass to fill.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.MateDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MateDetailBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Button followButton;

  public final TextView nameText;

  public final Button chatButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView titleText;

  public final ImageView profileImage;

  public final RadioGroup tabGroup;

  public final RadioButton postsTab;

  public final RadioButton likesTab;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView followerCountText;

  public final TextView followingCountText;

  public final TextView postCountText;

  public final TextView bioText;

  public final TextView locationText;

  public final TextView websiteText;

  public final View divider;

  /**
   * Null until a subclass stores a view model; this class never reads it.
   */
  public MateDetailViewModel mViewModel;

  public MateDetailBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Button followButton, TextView nameText, Button chatButton,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      TextView titleText, ImageView profileImage, RadioGroup tabGroup, RadioButton postsTab,
      RadioButton likesTab, RecyclerView recyclerView, Toolbar toolbar,
      TextView followerCountText, TextView followingCountText, TextView postCountText,
      TextView bioText, TextView locationText, TextView websiteText, View divider) {
    // Reserves three observed-field slots, local ids 0 to 2, for change tracking.
    super(_bindingComponent, _root, 3);
    // Arguments are stored as given. Several share a type, so a swapped argument still compiles
    // but binds the wrong view.
    this.rootLayout = rootLayout;
    this.followButton = followButton;
    this.nameText = nameText;
    this.chatButton = chatButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.profileImage = profileImage;
    this.tabGroup = tabGroup;
    this.postsTab = postsTab;
    this.likesTab = likesTab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.followerCountText = followerCountText;
    this.followingCountText = followingCountText;
    this.postCountText = postCountText;
    this.bioText = bioText;
    this.locationText = locationText;
    this.websiteText = websiteText;
    this.divider = divider;
  }
}
