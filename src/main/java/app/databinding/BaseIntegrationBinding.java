/*
 * Abstract data binding for an integration screen with an avatar, a logo and an input field, tied
 * to an integration view model that a subclass assigns to mViewModel.
 */
package app.databinding;

import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIntegrationBinding extends ViewDataBinding {

  public final ImageView avatarView;
  public final EditText inputField;
  public final ImageView logoView;
  public MateIntegrationVIewModel mViewModel;

  public BaseIntegrationBinding(Object _bindingComponent, View _root
      , ImageView avatarView
      , ImageView logoView, EditText inputField) {
    // Reserves one local field slot, which a subclass can use to observe a value and report its
    // changes through onFieldChange.
    super(_bindingComponent, _root, 1);
    this.avatarView = avatarView;
    this.inputField = inputField;
    this.logoView = logoView;
  }

}
