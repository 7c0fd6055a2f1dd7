/*
 * Abstract binding holding the thumbnail and five text views of a reply item, plus the
 * MyReplyUiModel they show. A subclass supplies the binding logic, and the base gets no observable
 * slots.
 */
package app.databinding;

import app.myreply.model.MyReplyUiModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public MyReplyUiModel mItem;

  public final TextView authorText;

  public final TextView countText;

  public final TextView dateText;

  public final TextView descriptionText;

  public final ImageView thumbnail;

  public final TextView titleText;

  /**
   * Views are assigned by parameter position; the five TextViews share a type, so their argument
   * order must match the layout.
   */
  public ItemDetailBinding(Object _bindingComponent, View _root, ImageView thumbnail,
      TextView titleText, TextView authorText, TextView dateText, TextView countText,
      TextView descriptionText) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.countText = countText;
    this.descriptionText = descriptionText;
  }
}
