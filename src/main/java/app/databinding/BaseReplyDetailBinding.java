/*
 * Abstract data binding for a reply detail screen: a toolbar and title, a replies RecyclerView, a
 * comment input with clear and submit buttons, a ComposeView and an included header. A subclass
 * passes these views in and binds them from the ReplyDetailViewModel in mViewModel.
 */
package app.databinding;

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseReplyDetailBinding extends ViewDataBinding {

  public final ComposeView composeView;
  public final EditText commentInput;
  public final ImageButton clearButton;
  public final RecyclerView repliesList;
  /**
   * The included header layout's own binding, a child whose bindings are separate from this one's.
   */
  public final SettingsItemBinding replyHeader;
  public final TextView titleView;
  public final Toolbar toolbar;
  public final Button submitButton;
  public ReplyDetailViewModel mViewModel;

  public BaseReplyDetailBinding(Object _bindingComponent, View _root
      , Button submitButton, ComposeView composeView, SettingsItemBinding replyHeader
      , EditText commentInput
      , ImageButton clearButton, RecyclerView repliesList, Toolbar toolbar, TextView titleView) {
    // Reserves three local field slots, so a subclass can observe up to three values, each under
    // its own id in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.composeView = composeView;
    this.commentInput = commentInput;
    this.clearButton = clearButton;
    this.repliesList = repliesList;
    this.replyHeader = replyHeader;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
  }

}
