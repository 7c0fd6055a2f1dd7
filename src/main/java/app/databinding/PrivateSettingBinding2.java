/*
 * Binds a private settings screen to its view model's StateFlow: a type text, an email text, and
 * the enabled state and color of a third text view. Emissions reach onFieldChange, which sets bit
 * 1, while setVariable sets bit 2 and invalidateAll sets bit 4. executeBindings takes and clears
 * those flags under the lock, reads the current state and writes all four view properties whenever
 * any bit is set.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.privatesetting.PrivateViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.base.BaseViewModel;

public final class PrivateSettingBinding2 extends PrivateSettingBinding {
   // The base class's views and view model under the names the bindings below use.
   private final TextView mboundView3 = super.titleNoticePoint02;
   private PrivateViewModel mviewModel;
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   // 1 = state changed, 2 = view model set, 4 = full rebind
   public long dirtyFlags;
   public final TextView detailView;
   public final TextView nameView;

   static {
      // Maps view ids to slots 4 through 10; slots 1 to 3 are the bound texts and slot 0 is the
      // root.
      VIEW_IDS.put(2131362619, 4);
      VIEW_IDS.put(2131362202, 5);
      VIEW_IDS.put(2131362200, 6);
      VIEW_IDS.put(2131362727, 7);
      VIEW_IDS.put(2131362657, 8);
      VIEW_IDS.put(2131362689, 9);
      VIEW_IDS.put(2131362729, 10);
   }

   public PrivateSettingBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
   }

   private PrivateSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Toolbar) bindings[4], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[10]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.nameView = (TextView) bindings[1];
      this.nameView.setTag(null);
      this.detailView = (TextView) bindings[2];
      this.detailView.setTag(null);
      // mboundView3 already holds a view here, because its initializer copied the base field right
      // after super returned.
      this.mboundView3.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      BaseViewModel viewModel = this.mviewModel;
      long stateDirty = flags & 7L;
      boolean enabled = false;
      Boolean isSocial = null;
      int textColor;
      String email;
      String type;
      if (stateDirty != 0L) {
         kotlinx.coroutines.flow.StateFlow state;
         if (viewModel != null) {
            state = viewModel.state;
         } else {
            state = null;
         }
         // Registers the state flow under local field 0, replacing any flow from an earlier view
         // model, or clears that slot when the flow is null.
         androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
         PrivateViewModel.State value;
         if (state != null) {
            value = (PrivateViewModel.State) state.getValue();
         } else {
            value = null;
         }
         if (value != null) {
            type = value.type;
            isSocial = value.isSocial;
            email = value.email;
         } else {
            email = null;
            type = null;
         }
         // safeUnbox turns a null isSocial into false. Worked: isSocial true gives a disabled view
         // colored from the first resource, while false or null gives an enabled view colored from
         // the second.
         boolean social = ViewDataBinding.safeUnbox(isSocial);
         if (stateDirty != 0L) {
            flags |= social ? 16L : 8L;
         }
         boolean notSocial = !social;
         TextView colorView;
         int colorRes;
         if (social) {
            colorView = this.mboundView3;
            colorRes = 2131100354;
         } else {
            colorView = this.mboundView3;
            colorRes = 2131100346;
         }
         textColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
         enabled = ViewDataBinding.safeUnbox(notSocial);
      } else {
         // With no dirty bits nothing below runs, so these defaults never reach the views.
         type = null;
         email = null;
         textColor = 0;
      }
      if ((flags & 7L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, type);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, email);
         this.mboundView3.setEnabled(enabled);
         this.mboundView3.setTextColor(textColor);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only the state flow at local field 0 is handled; a whole-value change, fieldId 0, sets bit
      // 1 and returns true so a rebind is requested.
      if (localFieldId != 0) {
         return false;
      }
      kotlinx.coroutines.flow.StateFlow state = (kotlinx.coroutines.flow.StateFlow) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 20 is accepted; executeBindings reads the private copy, and the inherited
      // viewModel field is kept equal to it.
      if (20 == variableId) {
         this.mviewModel = (PrivateViewModel) variable;
         this.viewModel = this.mviewModel;
         synchronized (this) {
            this.dirtyFlags |= 2L;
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
