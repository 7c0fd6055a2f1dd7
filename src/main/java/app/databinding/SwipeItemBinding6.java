/*
 * Abstract binding for a swipeable comment row: a SwipeRevealLayout, an avatar, four image buttons
 * and five text views, together with the ListItem.Comment they display. A subclass supplies the
 * binding logic, and the base gets no observable slots.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;
import feed.ListItem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeItemBinding6 extends ViewDataBinding {
  public ListItem.Comment mItem;

  public final ImageView avatarImage;

  public final TextView bodyText;

  public final TextView countText;

  public final ImageButton deleteButton;

  public final ImageButton editButton;

  public final TextView nameText;

  public final ImageButton shareButton;

  public final SwipeRevealLayout swipeLayout;

  public final TextView timeText;

  public final TextView titleText;

  public final ImageButton moreButton;

  /**
   * Parameters are matched by position, and their order differs from the field order. The four
   * ImageButtons share a type, as do the five TextViews, so a swapped argument compiles and binds
   * the wrong view.
   */
  public SwipeItemBinding6(Object _bindingComponent, View _root, ImageButton deleteButton,
      ImageButton editButton, ImageButton shareButton, ImageView avatarImage, ImageButton moreButton,
      SwipeRevealLayout swipeLayout, TextView titleText, TextView bodyText, TextView timeText,
      TextView nameText, TextView countText) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.avatarImage = avatarImage;
    this.moreButton = moreButton;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.countText = countText;
  }
}
