/*
 * Binds a two-text layout that has no variables or expressions. The constructor maps the root and
 * the two texts, and executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class TitleSubtitleBinding extends TwoTextBinding {
   /**
    * Gives the two texts slots 1 and 2 by id; slot 0 is the root layout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362457, 1);
      sViewsWithIds.put(2131362516, 2);
   }

   public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: the root plus the two texts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   // Receives the views that mapBindings found in the layout.
   private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      // Sets bit 1 and schedules a pass, which writes nothing.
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
