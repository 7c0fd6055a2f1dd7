/*
 * Abstract binding base with no observable slots that holds the views for a received card message:
 * two images, a list, four texts and a divider, plus a public message field for subclasses to bind
 * from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat4.ChatMessage;

public abstract class DetailContentBinding extends ViewDataBinding {
   public final View divider;
   public final ImageView imageView;
   public final ImageView secondImageView;
   public final RecyclerView recyclerView;
   public final TextView nameView;
   public final TextView secondTextView;
   public final TextView thirdTextView;
   public final TextView fourthTextView;
   public ChatMessage.ReceiveCardMessage message;

   /**
    * The divider is declared first but passed last, so a subclass must pass views in this
    * parameter order rather than field order; the message field stays null here.
    */
   public DetailContentBinding(Object bindingComponent, View root, ImageView imageView, ImageView secondImageView, RecyclerView recyclerView, TextView nameView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, View divider) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.secondImageView = secondImageView;
      this.recyclerView = recyclerView;
      this.nameView = nameView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.fourthTextView = fourthTextView;
      this.divider = divider;
   }
}
