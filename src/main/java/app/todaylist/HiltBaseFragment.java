/*
 * Base bottom-sheet dialog fragment for DateSelectionDialog that supplies a Hilt-aware context and
 * performs injection. generatedComponent lazily creates a FragmentComponentManager, and
 * ensureContextWrapper wraps the host context once. getContext, onGetLayoutInflater and both
 * onAttach overloads rely on that wrapper. Injection happens only on the first attach, guarded by
 * contextAttached, so whichever onAttach overload runs first performs it.
 */
package app.todaylist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ai.raltelio.dearmate.view.todaylist.DateSelectionDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<VD extends ViewDataBinding, VM extends BaseViewModel<?>>
  extends ViewModelBottomSheetDialogFragment<VD, VM>
  implements GeneratedComponentManager<Object>
{
  public ContextWrapper contextWrapper;
  public boolean wrapperNeeded;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean contextAttached = false;

  public HiltBaseFragment()
  {
    super(2131558534);
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Same double-checked locking as the activity: the volatile read skips the lock once set, and
    // the recheck under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  
  public final void ensureContextWrapper()
  {
    // The wrapper is built once and then kept; wrapperNeeded stores the framework flag read from
    // the same parent context, and getContext consults it after the parent context is gone.
    if (contextWrapper == null)
    {
      Context parentContext = super.getContext();
      
      contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
      
      wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // While the fragment has no host context this returns null, unless the get-context fix is
    // disabled, in which case the wrapper made earlier is returned even after detach.
    if ((super.getContext() == null) && (!wrapperNeeded)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    ensureContextWrapper();
    // contextAttached limits injection to one run, even though both onAttach overloads can be
    // called during a single attach.
    if (!contextAttached)
    {
      contextAttached = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // the concrete fragment type is checked before injection
      DateSelectionDialog dialog = (DateSelectionDialog) this;
      injector.inject();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views this fragment inflates see a Hilt context wrapper around
    // the inflater's own context.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Once a wrapper exists, it must belong to the activity now being attached; reattaching to a
    // different activity fails this check.
    Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!contextAttached)
    {
      contextAttached = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // the concrete fragment type is checked before injection
      DateSelectionDialog dialog = (DateSelectionDialog) this;
      injector.inject();
    }
  }
}
