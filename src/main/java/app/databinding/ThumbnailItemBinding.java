/*
 * Subclasses hand in the root and five views, which are stored once in final fields; the base
 * binding is told to track zero local fields. The bound item lives in a separate, mutable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import feed2.FeedItem;

/**
 * One thumbnail and four texts bound from a user feed item. The views are final and set once; the
 * constructor takes them in the same order as the fields.
 */
public abstract class ThumbnailItemBinding extends ViewDataBinding {
  /**
   * Public and mutable, unlike the views; nothing in this class rebinds the views when it is
   * reassigned.
   */
  public FeedItem.UserFeedItem item;

  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  public ThumbnailItemBinding(Object _bindingComponent, View _root, ImageView thumbnail,
      TextView titleText, TextView subtitleText, TextView dateText, TextView countText) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
  }
}
