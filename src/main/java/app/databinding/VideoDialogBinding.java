/*
 * Binds a video dialog layout holding a toolbar, an image button and a player view, none of which
 * has any data bound. The constructor hands the views to the base class and runs invalidateAll.
 * executeBindings only clears the dirty bits, so every pass leaves the views unchanged.
 */
package app.databinding;

import ai.raltelio.dearmate.view.video.VideoDialogViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoDialogBinding extends PlayerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Maps three layout ids to slots 1 to 3, which are the toolbar, image button and player
        // view passed to the base constructor.
        sparseArray.put(2131362619, 1);
        sViewsWithIds.put(2131362220, 2);
        sViewsWithIds.put(2131362421, 3);
    }

    public VideoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, and 1 to 3 are the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[2], (PlayerView) bindings[3], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 20 is accepted and reported as handled. The cast value is not stored and no
        // rebind is requested, but a value of the wrong type still throws ClassCastException here.
        if (20 != variableId) {
            return false;
        }
        VideoDialogViewModel viewModel = (VideoDialogViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bits makes hasPendingBindings return false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
