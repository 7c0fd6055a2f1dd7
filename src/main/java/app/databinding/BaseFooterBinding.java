/*
 * Abstract data binding for a footer row that holds a comment model and direct references to its
 * icon, close button and five text views. A concrete subclass passes the inflated views to the
 * constructor and fills them from mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.model.CommentUiModel;

public abstract class BaseFooterBinding extends ViewDataBinding {

  public final ImageView iconView;
  /**
   * The only non-final field; it stays null until a subclass assigns it.
   */
  public CommentUiModel mViewModel;
  public final TextView countView;
  public final TextView descriptionView;
  public final TextView subtitleView;
  public final ImageButton closeButton;
  public final TextView timeView;
  public final TextView titleView;

  public BaseFooterBinding(Object _bindingComponent, View _root
      , ImageView iconView
      , ImageButton closeButton, TextView titleView, TextView subtitleView, TextView descriptionView
      , TextView timeView, TextView countView) {
    // A local field count of 0 means this binding registers no observable fields, so change
    // tracking rests on a subclass's own flags.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.countView = countView;
    this.descriptionView = descriptionView;
    this.subtitleView = subtitleView;
    this.closeButton = closeButton;
    this.timeView = timeView;
    this.titleView = titleView;
  }
}
