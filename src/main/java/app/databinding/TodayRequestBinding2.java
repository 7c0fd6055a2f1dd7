/*
 * Declares the today-request screen's binding, holding a send Button, the chat EditText, a
 * RecyclerView list, a header Toolbar and the TodayRequestViewModel. The constructor reserves two
 * observable local field slots with ViewDataBinding and stores each view as given.
 */
package app.databinding;

import ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TodayRequestBinding2 extends ViewDataBinding {
  public TodayRequestViewModel mViewModel;

  public final Button sendButton;

  public final EditText chatInput;

  public final RecyclerView list;

  public final Toolbar header;

  public TodayRequestBinding2(Object _bindingComponent, View _root, Button sendButton, EditText chatInput,
      RecyclerView list, Toolbar header) {
    super(_bindingComponent, _root, 2);
    this.sendButton = sendButton;
    this.chatInput = chatInput;
    this.list = list;
    this.header = header;
  }
}
