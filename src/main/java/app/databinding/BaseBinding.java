/*
 * Abstract binding that holds a FeedbackButtonUiModel for subclasses and tells its parent it
 * observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat4.FeedbackButtonUiModel;

public abstract class BaseBinding extends ViewDataBinding {
   public FeedbackButtonUiModel mContent;

   public BaseBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
