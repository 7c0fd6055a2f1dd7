/*
 * Binds the push-setting screen. The constructor maps five views, and executeBindings attaches a
 * click listener to the push switch after a full invalidation. The listener's action,
 * onIndexSelected, asks the view model set under variable id 20 to toggle marketing push. Dirty
 * bit 0x1 marks a new view model and bit 0x2 a full invalidation; only the latter changes any
 * view.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.IntClickListener;

public final class PushSettingBinding2 extends PushSettingBinding implements IntClickListener.IntAction {
    /**
     * Maps the toolbar, title bar and compose view ids to slots 2 to 4; slots 0 and 1 hold the
     * root and the push switch.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public final IntClickListener listener;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.composeView, 4);
    }

    public PushSettingBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots, with no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PushSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                // composeView
                (ComposeView) bindings[4],
                // pushSwitch
                (SwitchCompat) bindings[1],
                // toolbar
                (Toolbar) bindings[2]);
        SwitchCompat titleBarSwitch = (SwitchCompat) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pushSwitch.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click listener built around this binding and the number 1; executeBindings attaches it
        // to the switch.
        listener = new IntClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 0x2 attaches the listener, so setting the view model alone changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pushSwitch.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int index) {
        // The view model is read at click time, so one set after binding is still used; with none
        // set, the call does nothing.
        PushSettingViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // The toggle runs in the view model's scope, with its error handler.
            viewModel.toggleMarketing();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is accepted; any other id returns false.
        if (20 == variableId) {
            this.mViewModel = (PushSettingViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        return false;
    }
}
