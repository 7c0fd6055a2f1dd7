/*
 * Feeds a TodayListViewModel's date list into a RecyclerView. The view model's StateFlow is
 * registered as local field 0. Each emission sets dirty bit 1 through onFieldChange, a new view
 * model sets bit 2 and invalidateAll sets bit 4. Any of these makes executeBindings submit the
 * current list again.
 */
package app.databinding;

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.base.BaseViewModel;
import app.binding.callback.RecyclerViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;

public final class TodayListBinding2 extends TodayListBinding {
   // The base class's views and view model under the names the bindings below use.
   private final RecyclerView mRecyclerView = super.recyclerView;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // The id-only view gets slot 2; only slot 1, the recycler view, goes to the superclass.
      sViewsWithIds.put(2131362274, 2);
   }

   public TodayListBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   // Receives the views that mapBindings found in the layout.
   private TodayListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RecyclerView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.mRecyclerView.setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BaseViewModel viewModel = this.viewModel;
      long stateDirty = dirtyFlags & 7L;
      List dateList = null;
      if (stateDirty != 0L) {
         StateFlow state;
         if (viewModel != null) {
            state = viewModel.state;
         } else {
            state = null;
         }
         // Registering on each pass moves the observation to the new flow when the view model has
         // been replaced.
         ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
         TodayListViewModel.State value;
         if (state != null) {
            value = (TodayListViewModel.State) state.getValue();
         } else {
            value = null;
         }
         if (value != null) {
            // With no view model, no state or no value, the list stays null and null is submitted.
            dateList = value.dateList;
         }
      }
      if (stateDirty != 0L) {
         RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mRecyclerView, dateList);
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
         // Bit 4 alone still falls within the mask of 7 that executeBindings checks, so the next
         // pass resubmits the list.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the state flow, is observed; fieldId 0 means its whole value changed.
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            // Returning true lets the framework schedule a pass for this change.
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 20 is the view model; storing it sets bit 2 and schedules a pass, and any other id
      // returns false.
      if (20 == variableId) {
         this.viewModel = (TodayListViewModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(20);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
