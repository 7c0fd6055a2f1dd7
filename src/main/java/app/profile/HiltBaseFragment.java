/*
 * Base fragment that wires Hilt dependency injection into a data-binding fragment. Its context and
 * layout inflater are wrapped by FragmentComponentManager so lookups reach the fragment's
 * component, and the default view model factory is routed through Hilt. On attach, the context
 * wrapper is created and injectMainProfileFragment runs through the lazily built component, at
 * most once per instance.
 */
package app.profile;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends BindingFragment<VD, VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set on the first attach so injection runs once, even when both onAttach overloads are
     * called.
     */
    public boolean injected;

    public HiltBaseFragment() {
        // layout resource id
        super(2131558519);
        injected = false;
    }

    public final Object componentLock = new Object();
    /**
     * Holds the flag read when the wrapper is first built; getContext consults it once the base
     * context is gone.
     */
    public boolean isContextReady;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by componentLock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context unless the stored flag is true. In that case
        // the cached wrapper built earlier is returned instead.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ProfileInjector) generatedComponent()).injectMainProfileFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context makes views inflated through this inflater see the
        // Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this activity. The fragment keeps
        // its first wrapper, so attaching to a different activity fails the check below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ProfileInjector) generatedComponent()).injectMainProfileFragment();
        }
    }
}
