/*
 * Concrete binding for one settings row, with a title text, a value text and an action button
 * under a LinearLayout root. The title, enabled and subtitle variables each set their own dirty
 * bit and request a rebind. executeBindings then uses those bits to update only the views that are
 * affected. The button is shown unless enabled is true, and the title view is hidden only for an
 * empty title.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class SettingItemBinding2 extends SettingsItemBinding {
    public long dirtyFlags;
    public final TextView valueView;

    public SettingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots and no id table: the layout's binding tags alone place the root at 0, the
        // description at 1, the value at 2 and the button at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SettingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes the inherited actionButton and slot 1 the inherited descriptionView,
        // which displays the title.
        super(bindingComponent, view, (Button) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.valueView = textView;
        // Each bound view's tag is cleared once mapping has located it.
        textView.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionView.setTag(null);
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
        String title = this.titleText;
        Boolean enabled = this.enabledFlag;
        String subtitle = this.subtitleText;
        // Bits: 1 title, 2 enabled, 4 subtitle, 8 full rebind
        long titleChanged = 9 & flags;
        boolean buttonVisible = false;
        boolean titleVisible = false;
        if (titleChanged != 0) {
            // A null title counts as visible, and only an empty string hides the view. For
            // example, "" gives GONE, while "Sound" or null gives VISIBLE.
            if (title == null || !title.isEmpty()) {
                titleVisible = true;
            }
        }
        // Mask 10 = the enabled bit 2 plus the full-rebind bit 8.
        long enabledChanged = 10 & flags;
        if (enabledChanged != 0) {
            // safeUnbox turns a null Boolean into false, so null or false shows the button and
            // only true hides it.
            buttonVisible = safeUnbox(!safeUnbox(enabled));
        }
        // Mask 12 = the subtitle bit 4 plus the full-rebind bit 8.
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
        if (enabledChanged != 0) {
            AppUtils.setVisibleOrGone(this.actionButton, buttonVisible);
        }
        if (titleChanged != 0) {
            AppUtils.setVisibleOrGone(this.descriptionView, titleVisible);
            TextViewBindingAdapter.setText(this.descriptionView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone forces every mask above to match, so the next pass rewrites all three
            // views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies property 8, the same id that setVariable routes to setEnabled. Title uses 17
        // and subtitle uses 15.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitleText = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.titleText = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes by variable id: 17 is the title, 8 is enabled and 15 is the subtitle, and any
        // other id returns false. The casts throw if a value has the wrong type.
        if (17 == variableId) {
            setTitle((String) variable);
        } else if (8 == variableId) {
            setEnabled((Boolean) variable);
        } else if (15 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }
}
