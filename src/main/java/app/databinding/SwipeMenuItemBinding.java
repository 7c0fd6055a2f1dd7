/*
 * Abstract holder for a swipeable menu row. The constructor stores the move-up, move-down, remove
 * and menu buttons, a thumbnail, five text views and the SwipeRevealLayout once. A Comment.Parent
 * field is left for subclasses to fill.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import comment.Comment;

public abstract class SwipeMenuItemBinding extends ViewDataBinding {
  public final ImageButton moveUpButton;

  public final ImageButton moveDownButton;

  public final ImageButton removeButton;

  public final ImageView thumbnailView;

  public final ImageButton menuButton;

  public final SwipeRevealLayout swipeLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView statusText;

  /**
   * Left for subclasses to fill; nothing in this class reads it.
   */
  public Comment.Parent mViewModel;

  public SwipeMenuItemBinding(Object _bindingComponent, View _root,
      ImageButton moveUpButton, ImageButton moveDownButton, ImageButton removeButton,
      ImageView thumbnailView, ImageButton menuButton, SwipeRevealLayout swipeLayout,
      TextView titleText, TextView subtitleText, TextView dateText, TextView countText,
      TextView statusText) {
    // Reserves no observed-field slots, so field changes produce no callbacks here.
    super(_bindingComponent, _root, 0);
    // Four ImageButton arguments share a type, so swapping two still compiles but wires the wrong
    // button.
    this.moveUpButton = moveUpButton;
    this.moveDownButton = moveDownButton;
    this.removeButton = removeButton;
    this.thumbnailView = thumbnailView;
    this.menuButton = menuButton;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }
}
