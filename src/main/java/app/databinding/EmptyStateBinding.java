/*
 * Shows a fixed empty-state message by driving one included layout, a SettingsItemBinding, from
 * this outer binding. A full invalidate sets bit 4. executeBindings then disables the include and
 * fills its title and subtitle from string resources before running the include's own pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed down to the
 * include, so parent and child stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.feed.FeedItem;

public final class EmptyStateBinding extends LoadingBarBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1L;
    // The base class's include under the name the bindings below use.
    private final SettingsItemBinding emptyBinding = super.stateBinding;

    static {
        // Layout slot 0 hosts one include tagged "empty", stored at binding slot 1 and inflated
        // from the given layout resource.
        includes.setIncludes(0, new String[]{"empty"}, new int[]{1}, new int[]{2131558494});
    }

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, null));
    }

    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SettingsItemBinding) bindings[1]);
        ViewDataBinding viewDataBinding = this.emptyBinding;
        if (viewDataBinding != null) {
            // Registering the include as a contained binding makes the library treat it as a child
            // of this binding.
            setContainedBinding(viewDataBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidate sets bit 4, so the fixed texts are written once per invalidate,
        // while the include's own bindings run on every pass.
        if ((flags & 4) != 0) {
            this.emptyBinding.setEnabled(Boolean.FALSE);
            this.emptyBinding.setSubtitle(this.getRoot().getResources().getString(2131886262));
            this.emptyBinding.setTitle(this.getRoot().getResources().getString(2131886263));
        }
        executeBindingsOn(this.emptyBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; when they are clear, pending work in the include still
        // counts.
        return this.emptyBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        SettingsItemBinding settingsItemBinding = (SettingsItemBinding) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // A change in the include, observed as local field 0, sets bit 1. The pass this
            // triggers runs the include's bindings but skips the text block, which needs bit 4.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.emptyBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 9 returns true; every other id returns false.
        if (9 != variableId) {
            return false;
        }
        FeedItem.EmptyFeedItem item = (FeedItem.EmptyFeedItem) obj;
        return true;
    }
}
