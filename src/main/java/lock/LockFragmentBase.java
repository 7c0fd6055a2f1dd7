/*
 * Base class that wires dependency injection into the password lock dialog fragment. A Hilt
 * context wrapper around the host context is created on attach and then returned from getContext.
 * The same wrapper type is used for the layout inflater, so inflated views resolve against the
 * fragment. Both onAttach overloads inject the fragment once through a lazily built
 * FragmentComponentManager. The default ViewModel factory is Hilt's fragment factory, with the
 * superclass factory as fallback.
 */
package lock;

import ai.raltelio.dearmate.view.setting.lock.PasswordLockDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class LockFragmentBase<VD extends ViewDataBinding> extends BindingDialogFragment<VD>
    implements GeneratedComponentManager {
  /**
   * Created once by ensureContextWrapper and kept for the fragment's life; the check in
   * onAttach(Activity) compares its activity against any later host.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
   * wrapper is first built. getContext uses it to choose between returning null and the wrapper
   * while detached.
   */
  public boolean hasHiltContext;

  /**
   * Volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager under a lock.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Runs only while no wrapper exists, so the wrapper and flag are fixed by the first context
   * seen.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while detached, unless the get-context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads hold this block; the shared injected flag ensures only the first to
    // run injects.
    if (!injected) {
      injected = true;
      LockFragmentComponent component = (LockFragmentComponent) generatedComponent();
      PasswordLockDialog dialog = (PasswordLockDialog) this;
      component.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into the wrapper context lets views inflated for the dialog reach the fragment's
    // injection context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public LockFragmentBase() {
    super(2131558510);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Re-attachment is allowed only to the same activity the wrapper was built for; a different
    // activity fails this state check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      LockFragmentComponent component = (LockFragmentComponent) generatedComponent();
      PasswordLockDialog dialog = (PasswordLockDialog) this;
      component.inject();
    }
  }
}
