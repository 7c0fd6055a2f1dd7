/*
 * Base binding for a detail screen with a collapsing toolbar and a coordinator layout. The screen
 * has an avatar, several text views, a radio group with two buttons, a Compose view and a divider.
 * The views are final and each is set once from the constructor, in parameter order. The
 * CustomChatBotDetailViewModel is held in mViewModel for subclasses to bind.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ChatBotDetailBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView descriptionText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ComposeView composeView;

  public final CoordinatorLayout coordinator;

  public final ImageView avatar;

  public final RadioGroup modeGroup;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final View divider;

  /**
   * Set by a subclass's setVariable, which this class does not define.
   */
  public CustomChatBotDetailViewModel mViewModel;

  public ChatBotDetailBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView descriptionText, CollapsingToolbarLayout collapsingToolbar,
      ComposeView composeView, CoordinatorLayout coordinator, ImageView avatar,
      RadioGroup modeGroup, RadioButton firstRadio, RadioButton secondRadio, Toolbar toolbar,
      TextView titleText, TextView subtitleText, TextView footerText, View divider) {
    // The last argument reserves one observed-field slot, which a subclass can register an
    // observable under.
    super(_bindingComponent, _root, 1);
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.collapsingToolbar = collapsingToolbar;
    this.composeView = composeView;
    this.coordinator = coordinator;
    this.avatar = avatar;
    this.modeGroup = modeGroup;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.divider = divider;
  }
}
