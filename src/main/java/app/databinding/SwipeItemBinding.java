package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import comment.Comment;

/**
 * Row inside a SwipeRevealLayout with delete, edit and share buttons, a thumbnail and five texts.
 * All views are final and fixed at construction; only mItem changes when a comment is bound. No
 * fields are observed, so 0 is passed.
 */
public abstract class SwipeItemBinding extends ViewDataBinding {
  public final ImageButton deleteButton;

  public final ImageButton editButton;

  public final ImageButton shareButton;

  public final ImageView thumbnail;

  public final ImageButton moreButton;

  public final SwipeRevealLayout swipeLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView statusText;

  public Comment.Child mItem;

  public SwipeItemBinding(Object _bindingComponent, View _root,
      ImageButton deleteButton, ImageButton editButton, ImageButton shareButton,
      ImageView thumbnail, ImageButton moreButton, SwipeRevealLayout swipeLayout,
      TextView titleText, TextView subtitleText, TextView dateText, TextView countText,
      TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.thumbnail = thumbnail;
    this.moreButton = moreButton;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }
}
