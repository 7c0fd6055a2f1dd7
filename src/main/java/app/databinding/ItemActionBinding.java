/*
 * Binds a layout that declares no variables. The constructor maps its seven views, keeps the six
 * named ones only as locals, tags the root with this binding and schedules a first pass. The
 * dirty-flag methods keep the data-binding protocol working, but executeBindings writes to no
 * view, so every pass just clears the pending state.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemActionBinding extends BaseViewBinding {
    /**
     * Maps layout view ids to slots in the array mapBindings returns; slot 0 is left to the root,
     * which is found by its binding tag.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ItemActionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, idViewMap));
    }

    // Receives the views mapped once from the layout
    private ItemActionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // Views of this layout that the base binding does not keep
        Button addGlassButton = (Button) bindings[4];
        Button addEyeButton = (Button) bindings[6];
        TextView myGlassText = (TextView) bindings[2];
        TextView unreadText = (TextView) bindings[1];
        View totalEyeView = (View) bindings[5];
        View totalGlassView = (View) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // The binding tag on the root is only needed while mapBindings runs, so it is cleared
        // afterwards.
        constraintLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idViewMap.put(R.id.tv_unread, 1);
        idViewMap.put(R.id.view_my_glass, 2);
        idViewMap.put(R.id.view_total_glass, 3);
        idViewMap.put(R.id.view_add_glass, 4);
        idViewMap.put(R.id.view_total_eye, 5);
        idViewMap.put(R.id.view_add_eye, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing, because the layout has no variables to hold.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
