package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import feed2.FeedItem;

/**
 * One image and four texts bound from a FeedItem.UserFeedItem. The views are final and set once; the
 * constructor takes them in the same order as the fields.
 */
public abstract class ImageDetailItemBinding extends ViewDataBinding {
  public FeedItem.UserFeedItem mItem;

  public final ImageView image;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public ImageDetailItemBinding(Object _bindingComponent, View _root, ImageView image,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
