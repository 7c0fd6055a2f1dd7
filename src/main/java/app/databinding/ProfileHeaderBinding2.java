/*
 * Binds a card layout that holds an avatar, an icon and four text views, with a
 * ChatMessage.ReceiveMetaMessage as its variable. setVariable stores the message and flags bit 1,
 * invalidateAll flags bit 2, and executeBindings acts when either is set. On each pass both images
 * are given a null URL with a placeholder drawable, and all four text views are set to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class ProfileHeaderBinding2 extends CardContentBinding {
    /**
     * Views found by these three layout ids fill slots 7 to 9 of the mapped array; mapBindings is
     * asked for 10 slots so the highest index fits.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362028, 7);
        sViewsWithIds.put(2131362735, 8);
        sViewsWithIds.put(2131362745, 9);
    }

    public ProfileHeaderBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private ProfileHeaderBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are cast by position into the superclass views; slot 0, the FrameLayout root, is
        // not among them, and its tag is cleared separately below.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[7], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[8], (View) bindings[9]);
        this.mDirtyFlags = -1;
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessage.ReceiveMetaMessage message = this.viewModel;
        // Bit 1 from setVariable or bit 2 from invalidateAll triggers the pass; with neither bit
        // set, nothing is touched.
        if ((j & 3) != 0) {
            ImageView imageView = this.avatarView;
            // The avatar and the icon use different placeholder drawables and different values in
            // the fourth loader argument.
            ImageLoader.loadImageInternal(imageView, null, AppCompatResources.getDrawable(imageView.getContext(), 2131231123), false, null, null, false, null, null);
            ImageView imageView2 = this.iconView;
            ImageLoader.loadImageInternal(imageView2, null, AppCompatResources.getDrawable(imageView2.getContext(), 2131231126), true, null, null, false, null, null);
            TextViewBindingAdapter.setText(this.titleView, null);
            TextViewBindingAdapter.setText(this.subtitleView, null);
            TextViewBindingAdapter.setText(this.dateView, null);
            TextViewBindingAdapter.setText(this.countView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 9 is handled; any other id returns false without marking dirty bits.
        if (9 != i) {
            return false;
        }
        this.viewModel = (ChatMessage.ReceiveMetaMessage) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
