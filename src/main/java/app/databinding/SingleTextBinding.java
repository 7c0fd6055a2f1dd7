/*
 * Binds a layout whose only bound view is a TextView and which has no variables or observed
 * fields, so each binding pass only clears the dirty flag. The constructor clears the view's tag,
 * links the root back to this binding and schedules one pass through invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SingleTextBinding extends SingleTextBindingBase {
    public long dirtyFlags;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ((TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));

        this.dirtyFlags = -1;

        ((TextView) this.title).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
