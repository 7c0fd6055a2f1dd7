/*
 * Abstract binding base with no observable slots that holds a click listener for its layout and
 * declares the setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {
   public View.OnClickListener clickListener;

   public ClickHandlerBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }

   public abstract void setClickListener(View.OnClickListener listener);
}
