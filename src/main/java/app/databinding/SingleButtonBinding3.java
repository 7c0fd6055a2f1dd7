/*
 * Binds a QuickReplyUiModel's label to a layout whose root is a single button. Dirty bit 1 marks a
 * new model and bit 2 an invalidation, and either one rewrites the button text.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat4.QuickReplyUiModel;

public final class SingleButtonBinding3 extends SingleButtonBinding2 {
   // The base class's views and view model under the names the bindings below use.
   private final Button mButton = super.button;

   public long mDirtyFlags = -1L;

   public SingleButtonBinding3(DataBindingComponent bindingComponent, View root) {
      // One slot: the root itself is the button, so slot 0 is handed to the superclass as its
      // view.
      super(bindingComponent, root, (Button) mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.mButton.setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      // Field initializers have run by now, so mButton already holds the superclass's button.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      QuickReplyUiModel viewModel = this.viewModel;
      String label = null;
      long modelDirty = dirtyFlags & 3L;
      // A null model leaves label null, which clears the button text when a bit is set.
      if (modelDirty != 0L && viewModel != null) {
         label = viewModel.label;
      }
      if (modelDirty != 0L) {
         TextViewBindingAdapter.setText(this.mButton, label);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 9 is the model; any other id returns false and changes nothing.
      if (9 == variableId) {
         this.viewModel = (QuickReplyUiModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(9);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
