/*
 * Binds a layout whose root is itself the title TextView and has no bound expressions. The parent
 * receives that view. invalidateAll sets bit 1 and executeBindings only clears it. setVariable
 * accepts any id and stores nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class TitleBinding3 extends SingleTextBinding2
{

    public long mDirtyFlags;

    public TitleBinding3(final DataBindingComponent bindingComponent, final View view) {
        // A single slot: slot 0 is the root, and that root is the TextView passed as title.
        super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        ((TextView)this.title).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every id is reported as handled, and none is stored.
        return true;
    }
}
