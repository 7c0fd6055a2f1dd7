/*
 * Base for a dialog fragment that injects itself and hands out a wrapped context. Both onAttach
 * overloads build the context wrapper through ensureContextWrapper, then inject once using a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater return wrapped
 * contexts so that code using them can reach the fragment's component. onAttach casts to
 * GuideDialogFragment, so that is the subclass this base expects.
 */
package app.onboard.guide;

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


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FragmentBase<VD extends ViewDataBinding> extends BindingDialogFragment<VD> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FragmentBase() {
        super(2131558513);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one manager per fragment, and the volatile field makes the
        // built manager visible to other threads.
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
     * Builds the wrapper only once and later attaches reuse it. This is why onAttach(Activity)
     * checks that the wrapper still belongs to the same activity.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the fix is disabled; getContext uses this to keep returning the
            // wrapper once the host context is gone.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With contextWrapperReady false this
        // returns null; with it true, the earlier wrapper is returned.
        if (super.getContext() == null && !contextWrapperReady) {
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
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads share the injected flag, so whichever runs first does the single
        // injection.
        if (injected) {
            return;
        }
        injected = true;
        GuideFragmentComponent component = (GuideFragmentComponent) generatedComponent();
        GuideDialogFragment dialog = (GuideDialogFragment) this;
        component.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned in a wrapper around itself so that views inflated by this
        // fragment can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is reattached to a different activity. A non-null wrapper must
        // lead back to the same activity, and the check passes trivially on the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        GuideFragmentComponent component = (GuideFragmentComponent) generatedComponent();
        GuideDialogFragment dialog = (GuideDialogFragment) this;
        component.inject();
    }
}
