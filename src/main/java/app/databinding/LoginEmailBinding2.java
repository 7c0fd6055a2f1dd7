/*
 * Binds the email login screen to its view model's StateFlow and sends each edit of the two input
 * fields back as a validation update. executeBindings observes the state flow and copies the
 * email, the password and the loading flag into the fields and the included loading layout; it
 * attaches the text listeners only on a full rebind. Each emission reaches onFieldChange, which
 * sets bit 1 so the next pass reads the new state, while typed text goes through onStringResult to
 * updateState. The included loading binding is invalidated, given the lifecycle owner, checked for
 * pending work and executed along with this one.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.email.EmailValidationUpdate;
import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel;
import ai.raltelio.dearmate.view.onboard.email.PasswordValidationUpdate;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

import app.ui.base.BaseViewModel;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntStringListener;
import com.google.android.material.textfield.TextInputEditText;
import app.util.AppUtils;

public final class LoginEmailBinding2 extends LoginEmailBinding implements IntStringListener.IntStringAction {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
   public static final SparseIntArray sViewsWithIds;
   // 1 = state changed, 2 = view model set, 4 = full rebind
   public long dirtyFlags;
   public final LoadingStateBinding loading;
   public final IntStringListener mboundView1androidTextAttrChanged;
   public final IntStringListener mboundView2androidTextAttrChanged;

   static {
      String[] layouts = {"loading"};
      // Declares slot 3, inside root slot 0, as the included loading layout, so mapBindings puts a
      // binding in that slot instead of a plain view.
      INCLUDES.setIncludes(0, layouts, new int[]{3}, new int[]{2131558610});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362619, 4);
      sViewsWithIds.put(2131362269, 5);
      sViewsWithIds.put(2131362202, 6);
      sViewsWithIds.put(2131362200, 7);
      sViewsWithIds.put(2131362657, 8);
      sViewsWithIds.put(2131362710, 9);
      sViewsWithIds.put(2131362609, 10);
      sViewsWithIds.put(2131361951, 11);
      sViewsWithIds.put(2131362668, 12);
      sViewsWithIds.put(2131362659, 13);
      sViewsWithIds.put(2131361952, 14);
   }

   public LoginEmailBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
   }

   private LoginEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button) bindings[11], (Button) bindings[14], (EditText) bindings[1], (TextInputEditText) bindings[2], (Toolbar) bindings[4], (TextView) bindings[13]);
      this.dirtyFlags = -1L;
      this.mboundView1.setTag(null);
      this.mboundView2.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.loading = (LoadingStateBinding) bindings[3];
      if (this.loading != null) {
         setContainedBinding(this.loading);
      }

      root.setTag(R.id.dataBinding, this);
      // source 2 reports the password, source 1 the email
      this.mboundView1androidTextAttrChanged = new IntStringListener(this, 2);
      // Each listener's name points at the opposite field from the one executeBindings attaches it
      // to; what counts is that mboundView1 reports source 1 and mboundView2 reports source 2.
      this.mboundView2androidTextAttrChanged = new IntStringListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      BaseViewModel viewModel = this.viewModel;
      // Bits 1, 2 and 4 all trigger a state read, so a new emission, a new view model and a full
      // rebind each refresh the fields.
      long stateDirty = 7L & flags;
      boolean isLoading = false;
      String email = null;
      String pwd;
      if (stateDirty != 0L) {
         kotlinx.coroutines.flow.StateFlow state;
         if (viewModel != null) {
            state = viewModel.state;
         } else {
            state = null;
         }
         // Registers the state flow under local field 0, or clears that slot when the flow is
         // null; emissions then arrive at onFieldChange, and collection depends on the owner
         // passed to setLifecycleOwner.
         androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
         LoginEmailViewModel.State value;
         if (state != null) {
            value = (LoginEmailViewModel.State) state.getValue();
         } else {
            value = null;
         }
         if (value != null) {
            pwd = value.getPwd();
            email = value.getEmail();
            isLoading = value.isLoading();
         } else {
            // With no state, email and password become null and isLoading stays false, which
            // clears both fields and hides the loading view.
            pwd = null;
         }
      } else {
         pwd = null;
      }

      // Attaching only on a full rebind keeps ordinary state emissions from adding more listeners.
      if ((flags & 4L) != 0L) {
         EditTextExtensionsKt.addTextChangeListener(this.mboundView1, this.mboundView2androidTextAttrChanged);
         EditTextExtensionsKt.addTextChangeListener(this.mboundView2, this.mboundView1androidTextAttrChanged);
      }

      if (stateDirty != 0L) {
         // TextViewBindingAdapter.setText skips unchanged text, so the round trip from typed text
         // through the update and the emission back to setText neither resets the cursor nor
         // loops.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, email);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pwd);
         AppUtils.setVisibleOrGone(this.loading.getRoot(), isLoading);
      }

      // Runs the included loading binding's pending work on every pass, even when this binding's
      // state was not dirty.
      executeBindingsOn(this.loading);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.loading.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void onStringResult(int sourceId, String text) {
      // Source 1 sends an email update and source 2 a password update, and any other id is
      // ignored; text typed before a view model is set is dropped.
      if (sourceId != 1) {
         if (sourceId == 2) {
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.updateState(new PasswordValidationUpdate(text));
            }
         }
      } else {
         BaseViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.updateState(new EmailValidationUpdate(text));
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.loading.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the state flow, is handled; fieldId 0 is the whole-value change an
      // emission reports, which sets bit 1 and returns true so a rebind is requested.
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
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.loading.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 20 is accepted; the value must be a LoginEmailViewModel, and
      // executeBindings reads it through the BaseViewModel field.
      if (20 == variableId) {
         this.viewModel = (LoginEmailViewModel) variable;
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
