/*
 * Attaches a View.OnClickListener to the root ConstraintLayout of a clickable row.
 * setClickListener stores the listener, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. On either bit, executeBindings installs whatever listener is stored, null included. The row
 * observes no fields, so onFieldChange always returns false.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// 클릭할 수 있는 행 (View) 에 대한 Data Binding 클래스입니다.
public final class ClickableRowBinding extends ClickHandlerBinding {
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;
    public static final SparseIntArray sparseViewIds;

    static {
        // Puts the chevron, icon and text views in slots 1 to 3; only slot 0, the root layout, is
        // read here.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.item_chevron, 1);
        sparseViewIds.put(R.id.item_icon, 2);
        sparseViewIds.put(R.id.item_text, 3);
    }

    public ClickableRowBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4 /* numBindings*/, null /*includes*/, sparseViewIds));
    }

    private ClickableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        // Slot 0 is the row's root layout, the only view this binding updates.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 클릭 리스너가 바뀐 경우 루트 레이아웃에 View.OnClickListener 를 등록합니다.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both bits, so the first pass after construction installs the stored
        // listener even if setClickListener was never called.
        if ((dirtyFlags & 0x3L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings accepts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 바인딩 변수를 설정합니다.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; anything else returns false without touching the
        // listener.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to mark dirty.
        return false;
    }
}
