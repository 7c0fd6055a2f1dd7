/*
 * Abstract data binding for a list item with an icon, a title and a subtitle, driven by an
 * AvatarInfo in mViewModel that a subclass assigns and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.avatar.AvatarInfo;

public abstract class BaseItemBinding extends ViewDataBinding {

  public final ImageView iconView;
  public AvatarInfo mViewModel;
  public final TextView subtitleView;
  public final TextView titleView;

  public BaseItemBinding(Object _bindingComponent, View _root
      , TextView titleView
      , ImageView iconView, TextView subtitleView) {
    // No local field slots are reserved, so this base observes nothing on its own.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

}
