/*
 * Declares the views a content detail screen binds and holds them as final fields, next to a view
 * model field. A concrete binding passes the view instances into the constructor.
 */
package app.databinding;

import ai.raltelio.dearmate.view.content.ContentDetailViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ContentDetailBindingBase extends ViewDataBinding {
  /**
   * Public and not final, so subclasses or callers may assign it; nothing in this class reads it.
   */
  public ContentDetailViewModel viewModel;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ContentDetailBindingBase(Object component, View binding, ComposeView composeView, ImageButton imageButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleView, TextView subtitleView) {
    // The 3 tells the library how many local observable fields to set aside for this binding.
    super(component, binding, 3);
    this.composeView = composeView;
    this.backButton = imageButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
