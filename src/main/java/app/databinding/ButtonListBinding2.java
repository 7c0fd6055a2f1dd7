/*
 * Binds a constraint-layout screen with a list and two buttons that has no variables or
 * expressions. Construction maps the views once and sets one dirty bit. executeBindings only
 * clears that bit, so a pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ButtonListBinding2 extends ButtonListBinding {
   /**
    * Maps layout view ids to their slots in the array mapBindings fills; slot 0 holds the root
    * layout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362296, 1);
      sViewsWithIds.put(2131362746, 2);
      sViewsWithIds.put(2131361967, 3);
      sViewsWithIds.put(2131361968, 4);
   }

   public ButtonListBinding2(DataBindingComponent bindingComponent, View root) {
      // Five slots: the root plus the four views listed in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   // Receives the views that mapBindings found in the layout.
   private ButtonListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 3 and 4 are the buttons and slot 1 is the list.
      super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4], (ListView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      // Sets the single dirty bit and schedules the first pass.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Reports every variable id as handled and stores nothing.
      return true;
   }
}
