/*
 * Holds the views of a form layout with a button, an edit text and a toolbar, plus a public
 * view-model slot. The constructor stores the three views and reserves one observable field slot
 * in the base binding.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileNoticeBinding extends ViewDataBinding {
  public final Button button;

  public final EditText editText;

  public final Toolbar toolbar;

  public ProfileNoticeViewModel viewModel;

  public ProfileNoticeBinding(Object _bindingComponent, View _root,
      Button button, EditText editText, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.editText = editText;
    this.toolbar = toolbar;
  }
}
