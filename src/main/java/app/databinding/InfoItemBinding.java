/*
 * Abstract binding base with no observable slots for a feed item row: an icon, four text views and
 * a public item field for subclasses to bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import feed2.FeedItem;

public abstract class InfoItemBinding extends ViewDataBinding {
   public final TextView countView;
   public final TextView descriptionView;
   public final ImageView iconView;
   public final TextView timeView;
   public final TextView titleView;
   public FeedItem.MateFeedItem item;

   /**
    * The parameter order differs from the field order, with the count view passed last.
    */
   public InfoItemBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView, TextView descriptionView, TextView timeView, TextView countView) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
      this.timeView = timeView;
      this.countView = countView;
   }
}
