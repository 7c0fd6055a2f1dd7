/*
 * Declares the main screen's binding, holding back, menu, add and close ImageButtons, a
 * ComposeView and the MainViewModel. The constructor reserves one observable local field slot with
 * ViewDataBinding and stores each view as given.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.MainViewModel;

import android.view.View;
import android.widget.ImageButton;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {
  public MainViewModel mViewModel;

  public final ImageButton backButton;

  public final ComposeView composeView;

  public final ImageButton menuButton;

  public final ImageButton addButton;

  public final ImageButton closeButton;

  public MainActivityBinding(Object _bindingComponent, View _root, ImageButton backButton,
      ComposeView composeView, ImageButton menuButton, ImageButton addButton, ImageButton closeButton) {
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.composeView = composeView;
    this.menuButton = menuButton;
    this.addButton = addButton;
    this.closeButton = closeButton;
  }
}
