/*
 * Chat-row binding for an InfoModel item. The constructor maps six view slots, hands five to
 * ChatRowBinding, keeps the image in slot 2 as iconView and calls invalidateAll. setVariable sets
 * dirty bit 1 and invalidateAll sets bit 2. executeBindings consumes these bits: it pushes the
 * item's name, message and time into the three text views. It also passes the item's showTime and
 * showIcon flags to AppUtils.setVisibleOrGone for timeText and iconView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import info.InfoModel;
import app.util.AppUtils;

public final class InfoCardBinding extends ChatRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView iconView;
    public long dirtyFlags;

    public InfoCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private InfoCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 is the ConstraintLayout whose id is listed in sViewsWithIds; the other slots come
        // from the views the layout marks for binding.
        super(bindingComponent, view, (TextView) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.timeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconView = imageView;
        imageView.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean showTime;
        String time;
        String message;
        String name;
        boolean showIcon;
        // The flags are copied and zeroed under the lock, so a later setVariable starts a new
        // pending pass instead of being absorbed by this one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InfoModel infoModel = this.item;
        long itemDirty = dirty & 3;
        // A null item leaves every text null and both flags false. On a bound pass, the time and
        // the icon are then handed false and all three texts are cleared.
        if (itemDirty == 0 || infoModel == null) {
            time = null;
            message = null;
            name = null;
            showTime = false;
            showIcon = false;
        } else {
            message = infoModel.message;
            name = infoModel.name;
            showTime = infoModel.showTime;
            showIcon = infoModel.showIcon;
            time = infoModel.time;
        }
        if (itemDirty != 0) {
            AppUtils.setVisibleOrGone(this.timeText, showTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
            AppUtils.setVisibleOrGone(this.iconView, showIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id other than 9 returns false and leaves the flags untouched.
        if (9 != variableId) {
            return false;
        }
        this.item = (InfoModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        // This replaces the flags rather than ORing them, because bit 2 alone already satisfies
        // the 3 mask in executeBindings.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // View ids without binding expressions, mapped to their index in the bindings array.
        sViewsWithIds.put(2131362615, 5);
    }
}
