/*
 * Declares the chat detail screen's binding, holding its root ConstraintLayout, the chat
 * RecyclerView and the ChatDetailViewModel, with setViewModel left to a subclass. The constructor
 * reserves one observable local field slot with ViewDataBinding and stores both views as given.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatDetailBinding10 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ChatDetailViewModel mViewModel;

  public final ConstraintLayout rootView;

  public final RecyclerView chatList;

  static {
    DEFAULT_VALUE = 0;
  }

  public ChatDetailBinding10(Object _bindingComponent, View _root, ConstraintLayout rootView,
      RecyclerView chatList) {
    super(_bindingComponent, _root, 1);
    this.rootView = rootView;
    this.chatList = chatList;
  }

  public abstract void setViewModel(ChatDetailViewModel viewModel);
}
