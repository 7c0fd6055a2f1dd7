/*
 * Base for the main feed fragment that connects it to Hilt. It builds a fragment component lazily,
 * and it wraps the fragment's context and layout inflater so that lookups reach that component.
 * Default view-model creation also goes through Hilt's factory. Each onAttach overload first
 * creates the context wrapper and then injects members, and the shared injected flag keeps
 * injection to one time. The Activity overload also rejects reattachment to a different activity.
 */
package app.feed.coroutines;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ai.raltelio.dearmate.view.main.feed.MainFeedFragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.BindingFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends BindingFragment<VD, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set to true only inside ensureContextWrapper, together with the wrapper, and taken from
     * whether Hilt's getContext fix is disabled; getContext reads it to decide whether to hand out
     * the wrapper while the fragment has no host context.
     */
    public boolean contextChecked;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltFragment() {
        super(2131558517);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds at most one component manager for
        // each fragment, even when threads race on the first call.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach both the host context and this flag are empty, so null is
        // returned instead of a wrapper around nothing; after a detach the existing wrapper is
        // returned only when the fix is disabled.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained without an explicit factory can
        // be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            FeedEntryPoint injector = (FeedEntryPoint) generatedComponent();
            MainFeedFragment fragment = (MainFeedFragment) this;
            injector.injectMainFeedFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning the inflater into a component-aware wrapper lets views inflated for this
        // fragment reach the fragment's component through their context.
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // A wrapper already bound to another activity means the fragment was retained across a
        // reattach, so the check throws; on the first attach no wrapper exists yet and the check
        // passes.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            FeedEntryPoint injector = (FeedEntryPoint) generatedComponent();
            MainFeedFragment fragment = (MainFeedFragment) this;
            injector.injectMainFeedFragment();
        }
    }
}
