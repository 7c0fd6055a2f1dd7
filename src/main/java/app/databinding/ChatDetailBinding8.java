/*
 * Abstract data binding base that holds a chat detail screen's root constraint layout and message
 * list, and declares the view-model setter a concrete subclass implements.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatDetailBinding8 extends ViewDataBinding {
   public static final int SETTINGS_FLAG;
   public final ConstraintLayout layout;
   public final RecyclerView messageList;
   public ChatDetailViewModel viewModel;

   static {
      SETTINGS_FLAG = 0;
   }

   public ChatDetailBinding8(Object bindingComponent, View root, ConstraintLayout layout, RecyclerView messageList) {
      // Passing 1 as the local field count reserves one observable slot, id 0, for a subclass.
      super(bindingComponent, root, 1);
      this.layout = layout;
      this.messageList = messageList;
   }

   public abstract void setViewModel(ChatDetailViewModel viewModel);
}
