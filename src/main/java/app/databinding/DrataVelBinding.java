/*
 * Holds the views of a layout with a RecyclerView and a Toolbar, plus a public slot for its view
 * model. The constructor stores both views and tells the base binding to reserve two observable
 * field slots.
 */
package app.databinding;

import ai.raltelio.dearmate.view.dratavel.DrataVelViewModel;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrataVelBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public DrataVelViewModel viewModel;

  public DrataVelBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
