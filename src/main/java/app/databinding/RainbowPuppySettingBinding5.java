/*
 * Abstract binding for a settings screen: a ConstraintLayout with a title, a subtitle and a
 * RecyclerView. It reserves one observable slot and leaves setViewModel abstract for a subclass to
 * implement.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RainbowPuppySettingBinding5 extends ViewDataBinding {
  public RainbowPuppySettingViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  public final RecyclerView settingList;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * titleText and subtitleText share a type, so which view lands in which field depends only on
   * argument order.
   */
  public RainbowPuppySettingBinding5(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView settingList, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.settingList = settingList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(RainbowPuppySettingViewModel viewModel);
}
