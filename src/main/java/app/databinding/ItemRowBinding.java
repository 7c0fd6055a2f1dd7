/*
 * Abstract binding base with no observable slots for a row that shows a sent meta message: root
 * layout, icon, three texts and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class ItemRowBinding extends ViewDataBinding {
   public final ConstraintLayout layout;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView secondTextView;
   public final TextView thirdTextView;
   public final View divider;
   public ChatMessage.SendMetaMessage message;

   /**
    * Parameters follow the declared field order, layout first and divider last; the message field
    * is left null here.
    */
   public ItemRowBinding(Object bindingComponent, View root, ConstraintLayout layout, ImageView iconView, TextView titleView, TextView secondTextView, TextView thirdTextView, View divider) {
      super(bindingComponent, root, 0);
      this.layout = layout;
      this.iconView = iconView;
      this.titleView = titleView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.divider = divider;
   }
}
