/*
 * Abstract holder for a swipeable row. The constructor stores a SwipeRevealLayout, three image
 * buttons, an image, a content layout and five text views once. A ParentComment field is left for
 * subclasses to set for binding.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import comment.ui.CommentItem.ParentComment;

public abstract class SwipeItemBinding2 extends ViewDataBinding {
  public final ImageButton editButton;

  public final ImageButton deleteButton;

  public final ImageView thumbnailView;

  public final ImageButton shareButton;

  public final LinearLayout contentLayout;

  public final SwipeRevealLayout swipeLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView statusText;

  /**
   * Set by subclasses; this class never reads it.
   */
  public ParentComment mViewModel;

  public SwipeItemBinding2(Object _bindingComponent, View _root,
      ImageButton editButton, ImageButton deleteButton, ImageView thumbnailView,
      ImageButton shareButton, LinearLayout contentLayout, SwipeRevealLayout swipeLayout,
      TextView titleText, TextView subtitleText, TextView dateText, TextView countText,
      TextView statusText) {
    // Reserves no observed-field slots, so field changes never call back into this binding.
    super(_bindingComponent, _root, 0);
    // Arguments are assigned in order. Several share a type, so a swapped argument still compiles
    // but binds the wrong view.
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.thumbnailView = thumbnailView;
    this.shareButton = shareButton;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }
}
