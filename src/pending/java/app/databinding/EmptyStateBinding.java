package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import holder.EmptyStateHolder;

/**
 * Wraps one "empty" include and fills it with fixed texts. Dirty bits: 1 is the include and 4 is
 * the initial bind.
 */
public final class EmptyStateBinding extends LoadingBarBinding {
    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(2);
    public long dirtyFlags = -1L;

    static {
        // The include goes in slot 1 under root slot 0, which gives the size 2.
        includes.a(0, new int[]{1}, new int[]{2131558494}, new String[]{"empty"});
    }

    public EmptyStateBinding(androidx.databinding.c_2 bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.g0(bindingComponent, view, 2, includes, null));
    }

    private EmptyStateBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SettingsItemBinding) bindings[1]);
        ViewDataBinding viewDataBinding = this.emptyBinding;
        if (viewDataBinding != null) {
            viewDataBinding.H = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        e0();
    }

    @Override
    public final void Y() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The include is disabled and its texts are set only on the initial bind. The texts come
        // from string resources.
        if ((flags & 4) != 0) {
            this.emptyBinding.setEnabled(Boolean.FALSE);
            this.emptyBinding.setSubtitle(this.B.getResources().getString(2131886262));
            this.emptyBinding.setTitle(this.B.getResources().getString(2131886263));
        }
        // The include is executed after its inputs have been set above.
        this.emptyBinding.Z();
    }

    @Override
    public final boolean d0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the include has work left.
        return this.emptyBinding.d0();
    }

    @Override
    public final void e0() {
        synchronized (this) {
            // Only the initial-bind bit is set, and the include is reset to rebind fully.
            this.dirtyFlags = 4L;
        }
        this.emptyBinding.e0();
        j0();
    }

    @Override
    public final boolean h0(Object obj, int localFieldId, int fieldId) {
        // Local field 0 is the include. Only field id 0 counts as a change.
        if (localFieldId != 0) {
            return false;
        }
        SettingsItemBinding settingsItemBinding = (SettingsItemBinding) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void l0(androidx.lifecycle.v_2 owner) {
        super.l0(owner);
        // The include gets the same lifecycle owner as this binding.
        this.emptyBinding.l0(owner);
    }

    @Override
    public final boolean m0(int variableId, Object obj) {
        // Variable 9 must be an EmptyStateHolder.Item, or the cast throws. It is accepted without
        // being stored.
        if (9 != variableId) {
            return false;
        }
        EmptyStateHolder.Item item = (EmptyStateHolder.Item) obj;
        return true;
    }
}
