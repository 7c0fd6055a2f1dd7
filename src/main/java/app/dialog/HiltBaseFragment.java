/*
 * Base dialog fragment that performs Hilt setup. onAttach wraps the host context and then injects
 * once through the generated component cast to InjectableFragment. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the raw context. The component manager is
 * built lazily under componentLock, and the injected flag keeps the two onAttach overloads from
 * injecting twice.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ai.raltelio.dearmate.view.PasswordDialog;
import app.ui.base.BindingDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VD extends ViewDataBinding> extends BindingDialogFragment<VD> implements GeneratedComponentManager<Object> {
   /**
    * initContextWrapper creates this only while it is null, so a later attach keeps the first
    * wrapper.
    */
   public ContextWrapper contextWrapper;
   public boolean usesHiltContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltBaseFragment() {
      super(2131558510);
   }

   // 컴포넌트 매니저를 지연 생성한다 (double-checked locking)
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read once together with the wrapper; it decides whether getContext still returns the
         // wrapper after detach.
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // When detached, super.getContext() is null, so null is returned unless usesHiltContext is
      // true, in which case the previously built wrapper is returned.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // Both onAttach overloads can run on one attach, so setting the flag first keeps inject from
      // running twice. The subclass must be a PasswordDialog, or the cast throws.
      if (!this.injected) {
         this.injected = true;
         InjectableFragment injector = (InjectableFragment) this.generatedComponent();
         PasswordDialog dialog = (PasswordDialog) this;
         injector.inject();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with the wrapper makes views inflated by this fragment receive the Hilt context
      // rather than the plain activity.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws IllegalStateException if an earlier wrapper belongs to a different activity, e.g.
      // when a retained fragment is attached to a recreated activity.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         InjectableFragment injector = (InjectableFragment) this.generatedComponent();
         PasswordDialog dialog = (PasswordDialog) this;
         injector.inject();
      }

   }
}
