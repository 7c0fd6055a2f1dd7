/*
 * Base for the inquire bottom-sheet dialog, which injects itself and supplies a wrapped context.
 * Either onAttach overload first creates the FragmentContextWrapper, then injects once through a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts so the fragment's component can be reached from them. onAttach casts to InquireDialog,
 * so that is the subclass this base expects.
 */
package app.setting.inquire;

import ai.raltelio.dearmate.view.setting.inquire.InquireDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InquireFragmentBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelBottomSheetDialogFragment<VD, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InquireFragmentBase() {
        super(2131558515);
    }

    @Override
    public final Object generatedComponent() {
        // Keeps one manager per fragment. The volatile read avoids the lock after creation, and
        // the re-check under the lock stops a race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The result is cast to FragmentContextWrapper, so createContextWrapper must return
            // that type here or the cast throws.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the flag once, together with the wrapper. getContext reads it to decide
            // whether a detached fragment still returns the wrapper.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment with the flag false gets null. An attached fragment, or a
        // detached one with the flag true, gets the wrapper, which is built here if needed.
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
        // The injected flag is shared with onAttach(Activity), so only the first attach injects.
        if (injected) {
            return;
        }
        injected = true;
        InquireFragmentComponent component = (InquireFragmentComponent) generatedComponent();
        InquireDialog dialog = (InquireDialog) this;
        component.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in a wrapper around itself lets inflated views find the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails here. The check is skipped when no wrapper
        // exists yet, as on the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        InquireFragmentComponent component = (InquireFragmentComponent) generatedComponent();
        InquireDialog dialog = (InquireDialog) this;
        component.inject();
    }
}
