/*
 * Abstract data binding base for a detail screen with a save button, a content input, a list, a
 * toolbar and two texts, plus the binding of an included layout.
 */
package app.databinding;

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TodayDetailBinding extends ViewDataBinding {
   public final Button saveButton;
   public final EditText contentInput;
   public final TextView dateView;
   /**
    * This field holds a binding rather than a view: the extra button is an included layout reached
    * through its own SettingsItemBinding.
    */
   public final SettingsItemBinding extraButton;
   public final RecyclerView itemList;
   public final ConstraintLayout layout;
   public final Toolbar toolbar;
   public final TextView titleView;
   public TodayDetailViewModel viewModel;

   public TodayDetailBinding(Object bindingComponent, View root, ConstraintLayout layout, Button saveButton, SettingsItemBinding extraButton, EditText contentInput, RecyclerView itemList, Toolbar toolbar, TextView titleView, TextView dateView) {
      // Reserves three local field slots, ids 0 to 2, for subclasses to observe.
      super(bindingComponent, root, 3);
      this.layout = layout;
      this.saveButton = saveButton;
      this.extraButton = extraButton;
      this.contentInput = contentInput;
      this.itemList = itemList;
      this.toolbar = toolbar;
      this.titleView = titleView;
      this.dateView = dateView;
   }
}
