/*
 * Binds the terms screen: a title text and an included loading layout follow a TermsViewModel's
 * StateFlow, while the toolbar and web view are only handed to the superclass. The included
 * LoadingStateBinding is a child binding, so invalidation, pending checks, the lifecycle owner and
 * each binding pass are forwarded to it. Dirty bits are 1 for a state emission, 2 for a new view
 * model and 4 for invalidateAll.
 */
package app.databinding;

import ai.raltelio.dearmate.view.terms.TermsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.util.AppUtils;

public final class TermsBinding2 extends TermsBinding {
   /**
    * Five slots; setIncludes below places the "loading" layout, which sits under the root in slot
    * 0, into slot 2.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   public final LoadingStateBinding mcontainedBinding;
   public final TextView mTitle;

   static {
      String[] layouts = {"loading"};
      sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558610});
      sViewsWithIds = new SparseIntArray();
      // The toolbar and web view get slots 3 and 4 by id.
      sViewsWithIds.put(2131362619, 3);
      sViewsWithIds.put(2131362769, 4);
   }

   public TermsBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   // Receives the views that mapBindings found in the layout.
   private TermsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Toolbar) bindings[3], (WebView) bindings[4]);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.mcontainedBinding = (LoadingStateBinding) bindings[2];
      if (this.mcontainedBinding != null) {
         // Links the include to this binding as its parent binding.
         setContainedBinding(this.mcontainedBinding);
      }
      this.mTitle = (TextView) bindings[1];
      this.mTitle.setTag((Object) null);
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
      boolean isLoading = false;
      String pageTitle = null;
      if (stateDirty != 0L) {
         StateFlow state;
         if (viewModel != null) {
            state = viewModel.state;
         } else {
            state = null;
         }
         // Registers the flow as local field 0, so each emission reaches onFieldChange and sets
         // bit 1.
         ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
         TermsViewModel.State value;
         if (state != null) {
            value = (TermsViewModel.State) state.getValue();
         } else {
            value = null;
         }
         // A missing view model or state leaves isLoading false and pageTitle null, which hides
         // the loading view and clears the title.
         if (value != null) {
            isLoading = value.isLoading();
            pageTitle = value.getPageTitle();
         }
      }
      if (stateDirty != 0L) {
         // The loading layout's root is shown while isLoading is true and gone otherwise.
         AppUtils.setVisibleOrGone(this.mcontainedBinding.getRoot(), isLoading);
         TextViewBindingAdapter.setText(this.mTitle, pageTitle);
      }
      // Runs the include's own pending bindings after the parent's views are updated, on every
      // pass.
      executeBindingsOn(this.mcontainedBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the include alone also counts, so a pass is requested for it.
      if (this.mcontainedBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      // The include is invalidated too, so both bindings redo every view on the next pass.
      this.mcontainedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwards the owner so the include observes with the same lifecycle.
      this.mcontainedBinding.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 20 is the view model; storing it sets bit 2, and any other id returns false.
      if (20 == variableId) {
         this.viewModel = (TermsViewModel) variable;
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
