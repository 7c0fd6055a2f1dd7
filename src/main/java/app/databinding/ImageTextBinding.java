/*
 * Base binding for a received image message, with two images, a title and subtitle text, and a
 * footer view. The views are fixed at construction, and the ChatMessage.ReceiveImageMessage item
 * is held for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View footer;

  public ChatMessage.ReceiveImageMessage mItem;

  public ImageTextBinding(Object _bindingComponent, View _root,
      ImageView primaryImage, ImageView secondaryImage, TextView titleText, TextView subtitleText,
      View footer) {
    // Zero observed-field slots: subclasses rebind only when the item is set again.
    super(_bindingComponent, _root, 0);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }
}
