/*
 * Gives a dialog fragment Hilt support, passing its own resource id to ViewModelDialogFragment and
 * injecting through ReportBottomSheetFragmentInjector. The component manager is created lazily
 * under componentLock. The context wrapper is built on the first attach, or on the first
 * getContext that finds a base context. The injected flag limits injection to one call across both
 * onAttach overloads.
 */
package app.chat3;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseChatFragmentB<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelDialogFragment<VD, VM> implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseChatFragmentB() {
        super(2131558509);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call returns the component from the one shared manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class factory is handed to DefaultViewModelFactories, which returns Hilt's
        // fragment factory built around it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // contextChecked comes from the fragment getContext flag; when that check returns
            // true, getContext keeps returning this wrapper after the base context becomes null.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Setting the flag before injecting means whichever onAttach overload gets here second
        // skips injection.
        if (!injected) {
            injected = true;
            ReportBottomSheetFragmentInjector injector = (ReportBottomSheetFragmentInjector) generatedComponent();
            injector.injectReportBottomSheetFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper survives from an earlier attach, its activity must be the one now passed
        // in, otherwise checkState throws IllegalStateException. ensureContextWrapper would not
        // replace the old wrapper, so reattaching to a new activity would otherwise keep the old
        // activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReportBottomSheetFragmentInjector injector = (ReportBottomSheetFragmentInjector) generatedComponent();
            injector.injectReportBottomSheetFragment();
        }
    }
}
